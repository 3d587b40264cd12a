package app.register;

import android.view.View;
import android.widget.AdapterView;

import br.com.ralsano.pedemenuapp.models.Genero;
import br.com.ralsano.pedemenuapp.models.UserProfile;

public final class GenderSelectListener implements AdapterView.OnItemClickListener {

    public final PersonalDataFragment fragment;

    public GenderSelectListener(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
        final int ZERO = PersonalDataFragment.ZERO;
        final RegisterStepFragment fragment = this.fragment;
        fragment.getRegisterModel();
        // When the fragment is detached this is a new empty UserProfile, so the choice is not
        // kept.
        final UserProfile register = fragment.getRegisterModel();
        // Position 0 gives FEMININO and every other position, such as 1, gives MASCULINO.
        final Genero gender = i == 0 ? Genero.FEMININO : Genero.MASCULINO;
        register.setSexo(gender);
    }

}
