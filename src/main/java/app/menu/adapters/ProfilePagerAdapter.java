/*
 * Supplies the pages of a ViewPager2 as fragments, in one of two modes fixed by the constructor
 * used. The mode field decides how createFragment reads each element of sections, while the page
 * count is the list size in both modes. In the message mode each page gets its content through an
 * arguments Bundle rather than constructor values.
 */
package app.menu.adapters;

import android.os.Bundle;

import home.MessageFragment;
import ui.RalsaNoScreenItem;
import kotlin.jvm.internal.Intrinsics;
import coupons.CouponsFragment;
import coupons.SettingsFragment;

import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import androidx.lifecycle.Lifecycle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Mode 0 shows the fixed profile sections. Mode 1 shows one message page per RalsaNoScreenItem in the
 * given list.
 */
public final class ProfilePagerAdapter extends FragmentStateAdapter {
    // 0: profile sections, 1: message pages
    public final int mode;
    public final List sections;

    public ProfilePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.mode = 0;
        // This gives two pages in this order: position 0 is the coupons page and position 1 the
        // settings page.
        this.sections = Arrays.asList(new ProfileSection[]{ProfileSection.CUPOM, ProfileSection.PAGAMENTO});
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.sections.size();
            default:
                return this.sections.size();
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (this.mode) {
            case 0:
                // The element type must match the mode: ProfileSection in mode 0, RalsaNoScreenItem in
                // mode 1. Otherwise the cast throws.
                switch ((ProfileSection) this.sections.get(position)) {
                    case CUPOM:
                        return new CouponsFragment();
                    case PAGAMENTO:
                        return new SettingsFragment();
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            default:
                RalsaNoScreenItem sectionInfo = (RalsaNoScreenItem) this.sections.get(position);
                int messageKey = MessageFragment.MESSAGE_KEY;
                int imageId = sectionInfo.imageId;
                String title = sectionInfo.title;
                // Title, message and subMessage are checked for null here, so an item missing any
                // of them fails now instead of inside the fragment.
                Intrinsics.checkNotNullParameter(title, "title");
                String message = sectionInfo.message;
                Intrinsics.checkNotNullParameter(message, "msg");
                String subMessage = sectionInfo.subMessage;
                Intrinsics.checkNotNullParameter(subMessage, "subMsg");
                Fragment messageFragment = new MessageFragment();
                // Content goes into the arguments Bundle because FragmentStateAdapter can recreate
                // the fragment later. Arguments are restored with the fragment, while constructor
                // values would be lost.
                Bundle bundle = new Bundle();
                bundle.putInt("image_id", imageId);
                bundle.putString("title", title);
                bundle.putString("mensagem", message);
                bundle.putString("subMensagem", subMessage);
                bundle.putInt("background", sectionInfo.background);
                messageFragment.setArguments(bundle);
                return messageFragment;
        }
    }

    /**
     * The list must hold RalsaNoScreenItem items, one per page.
     */
    public ProfilePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List list) {
        super(fragmentManager, lifecycle);
        this.mode = 1;
        this.sections = list;
    }
}
