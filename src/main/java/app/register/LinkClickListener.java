/*
 * Click handler for the two policy links shown by a NomeFragment, each instance fixed to one link
 * by the action value given at construction.
 */
package app.register;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import br.com.ralsano.pedemenuapp.R;

/**
 * Action 0 opens the terms URL, and every other value opens the privacy URL. Both use an
 * ACTION_VIEW intent started from the owner.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final int action;
    public final NomeFragment owner;

    public LinkClickListener(NomeFragment nomeFragment, int value) {
        this.action = value;
        this.owner = nomeFragment;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        NomeFragment owner = this.owner;
        switch (action) {
            case 0: {
                int zero = NomeFragment.ZERO;
                // requireContext throws IllegalStateException when the owner is not attached, so a
                // click that arrives after detaching fails here rather than opening a link.
                Uri uri = Uri.parse(owner.requireContext().getString(R.string.url_terms));
                owner.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            default: {
                int zero = NomeFragment.ZERO;
                Uri uri = Uri.parse(owner.requireContext().getString(R.string.url_privacy));
                owner.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
        }
    }
}
