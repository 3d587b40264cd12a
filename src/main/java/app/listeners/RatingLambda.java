/*
 * Acts as one of several one-argument functions for the rating screen, picked by action. Actions 0
 * and 1 take a Resource and update the screen: action 0 sets the order title, company name and
 * logo, then fetches data for the order in the view model's scope, and action 1 renders the
 * loading, success or error state of a rating resource. Every other action takes a comment string
 * and returns whether submission may go ahead. All view access goes through activity.binding,
 * which must be assigned before any of these run, or the call throws an uninitialized property
 * error named bind.
 */
package app.listeners;

import br.com.ralsano.pedemenuapp.R;
import kotlin.jvm.internal.Intrinsics;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelKt;

import app.checkout.FetchOrderCoroutineKt;
import app.checkout.ReviewViewModel;
import app.ui.DateFormats;
import bindings.SubmitRatingBinding;
import br.com.ralsano.pedemenuapp.models.Avaliacao;
import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.LoadState;
import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.models.Resource;
import br.com.ralsano.pedemenuapp.models.Response;
import br.com.ralsano.pedemenuapp.views.SubmitRatingActivity;
import databinding.ErrorLayoutBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RatingLambda extends Lambda implements Function1 {
    /**
     * Chooses both the branch that invoke takes and the case inside the method it calls.
     */
    public final int action;
    public final SubmitRatingActivity activity;

    public RatingLambda(SubmitRatingActivity activity, int action) {
        // Arity 1 tells the Kotlin runtime that this is a one-argument function.
        super(1);
        this.action = action;
        this.activity = activity;
    }

    /**
     * Returns whether the rating form may be submitted. Action 2 needs only a rating above 0 and
     * ignores the comment. Other actions accept any rating above 1, and at 1 or less they need a
     * non-blank comment. For example, rating 1.0 with comment "  " gives false, rating 1.0 with
     * "slow" gives true, and rating 4.0 with a null comment gives true.
     */
    public final Boolean validateComment(String comment) {
        int action = this.action;
        boolean valid = true;
        SubmitRatingActivity activity = this.activity;
        switch (action) {
            case 2: {
                SubmitRatingBinding binding = activity.binding;
                // The binding is read fresh each time. If the activity has not assigned it yet,
                // the call throws instead of returning.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                return !(((RatingBar) binding.ratingBar).getRating() > 0.0F) ? false : valid;
            }
            default: {
                SubmitRatingBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                return !(((RatingBar) binding.ratingBar).getRating() > 1.0F) && (comment == null || StringsKt.isBlank(comment)) ? false : valid;
            }
        }
    }

    /**
     * Action 0 treats the resource data as an Order and every other action as an Avaliacao. A
     * resource of the other kind fails with ClassCastException at the getData cast.
     */
    public final void renderState(Resource resource) {
        int action = this.action;
        SubmitRatingActivity activity = this.activity;
        switch (action) {
            case 0: {
                // Null when the screen has no action bar, and then only the title step is skipped.
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    Object[] args = new Object[1];
                    Order data = (Order) resource.getData();
                    // The title is set even before an order is present, with a null number
                    // argument.
                    args[0] = data != null ? data.getNumero() : null;
                    actionBar.setTitle(activity.getString(R.string.pedido_numero, args));
                }
                Order data = (Order) resource.getData();
                if (data != null) {
                    SubmitRatingBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    TextView companyNameView = (TextView) binding.companyName;
                    // A null company leaves both the name text and the logo URL null.
                    Company company = data.getEmpresa();
                    companyNameView.setText(company != null ? company.getNomeFantasia() : null);
                    RequestCreator requestCreator = Picasso.get().load(company != null ? company.getLogoUrl() : null);
                    requestCreator.placeholder(R.drawable.logo_placeholder);
                    // Placeholder and error use the same drawable, so a missing or failed logo
                    // looks the same as one still loading.
                    requestCreator.error(R.drawable.logo_placeholder);
                    SubmitRatingBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    requestCreator.into((ShapeableImageView) binding1.logo);
                    // Within this class, only the SUCCESS and ERROR branches below call
                    // hideLoading.
                    activity.showLoading();
                    ReviewViewModel viewModel = activity.getViewModel();
                    // Launched in the view model's scope, so the fetch outlives the activity's
                    // configuration changes but stops when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchOrderCoroutineKt.fetchOrderCoroutine(viewModel, data, continuation));
                }
                break;
            }
            default: {
                LoadState status = resource.getStatus();
                // Any status other than LOADING, SUCCESS or ERROR leaves the screen unchanged.
                switch (status) {
                    case LOADING: {
                        activity.showLoading();
                        SubmitRatingBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        ((MaterialCardView) binding.contentCard).setVisibility(8);
                        SubmitRatingBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        ((ErrorLayoutBinding) binding1.errorLayout).getRoot().setVisibility(8);
                        break;
                    }
                    case SUCCESS: {
                        activity.hideLoading();
                        SubmitRatingBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        ((ErrorLayoutBinding) binding.errorLayout).getRoot().setVisibility(8);
                        SubmitRatingBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        ((MaterialCardView) binding1.contentCard).setVisibility(0);
                        SubmitRatingBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        ((MaterialButton) binding2.submitButton).setVisibility(0);
                        // A success without data shows the form and submit button but fills in
                        // nothing.
                        Avaliacao data = (Avaliacao) resource.getData();
                        if (data != null) {
                            // A rating passed in the intent overrides the stored one
                            int intExtra = activity.getIntent().getIntExtra("rating", 0);
                            // 0 is the default when the extra is absent, so only a nonzero value
                            // replaces nota. A rating of 3 in the intent turns a stored 5 into 3.
                            if (intExtra != 0) {
                                data.setNota(intExtra);
                            }
                            SubmitRatingBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bind");
                                throw null;
                            }
                            ((RatingBar) binding3.ratingBar).setRating(data.getNota());
                            String id = data.getId();
                            // Only a rating with a non-blank id gets its reply and earlier comment
                            // restored; otherwise only the rating bar is set.
                            if (id != null && !StringsKt.isBlank(id)) {
                                Response response = data.getResposta();
                                String responseText;
                                if (response != null) {
                                    responseText = response.getResposta();
                                } else {
                                    responseText = null;
                                }
                                // The reply block is made visible only for a non-blank reply and
                                // is never hidden here, so it keeps whatever visibility it already
                                // had.
                                if (responseText != null && !StringsKt.isBlank(responseText)) {
                                    SubmitRatingBinding binding4 = activity.binding;
                                    if (binding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                                        throw null;
                                    }
                                    ((LinearLayout) binding4.responseLayout).setVisibility(0);
                                    SubmitRatingBinding binding5 = activity.binding;
                                    if (binding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                                        throw null;
                                    }
                                    TextView ownerView = (TextView) binding5.responseOwner;
                                    // getResposta is read again for each field, each time with its
                                    // own null check.
                                    Response ownerResponse = data.getResposta();
                                    ownerView.setText(ownerResponse != null ? ownerResponse.getDono() : null);
                                    SubmitRatingBinding binding6 = activity.binding;
                                    if (binding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                                        throw null;
                                    }
                                    TextView dateView = (TextView) binding6.responseDate;
                                    DateFormats formatter = DateFormats.ddMMyyyy;
                                    Response responseForDate = data.getResposta();
                                    dateView.setText(formatter.toString(responseForDate != null ? responseForDate.getData() : null));
                                    SubmitRatingBinding binding7 = activity.binding;
                                    if (binding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                                        throw null;
                                    }
                                    TextView responseView = (TextView) binding7.responseText;
                                    Response responseForText = data.getResposta();
                                    responseView.setText(responseForText != null ? responseForText.getResposta() : null);
                                }
                                SubmitRatingBinding binding8 = activity.binding;
                                if (binding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                                    throw null;
                                }
                                ((TextInputEditText) binding8.commentInput).setText(data.getComentario());
                                SubmitRatingBinding binding9 = activity.binding;
                                if (binding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                                    throw null;
                                }
                                CharSequence text = ((TextInputEditText) binding9.commentInput).getText();
                                // Moves the cursor after the restored text, so typing continues at
                                // its end. For a 12-character comment, the selection is set to 12.
                                if (text != null) {
                                    int length = text.length();
                                    SubmitRatingBinding binding10 = activity.binding;
                                    if (binding10 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                                        throw null;
                                    }
                                    ((TextInputEditText) binding10.commentInput).setSelection(length);
                                }
                            }
                        }
                        break;
                    }
                    case ERROR: {
                        // Shows the error layout and hides the content card; the submit button's
                        // visibility is not changed.
                        activity.hideLoading();
                        SubmitRatingBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        ((ErrorLayoutBinding) binding.errorLayout).getRoot().setVisibility(0);
                        SubmitRatingBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        ((MaterialCardView) binding1.contentCard).setVisibility(8);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                renderState((Resource) value);
                return unit;
            case 1:
                renderState((Resource) value);
                return unit;
            case 2:
                return validateComment((String) value);
            default:
                return validateComment((String) value);
        }
    }
}
