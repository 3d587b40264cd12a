// Stand-in for com.ahmadhamwi.tabsync.TabbedListMediator (TabSync, served only on JitPack): keeps a TabLayout and a
// RecyclerView in step. Tab i stands for list position indices[i]: a tab tap scrolls the list there, and scrolling
// the list selects the tab of the last section start at or above the first visible item.
package com.ahmadhamwi.tabsync;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TabbedListMediator {
    private final RecyclerView recyclerView;
    private final TabLayout tabLayout;
    private final List<Integer> indices;
    private final boolean smoothScroll;
    private boolean selectingFromList;

    private final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (selectingFromList || tab.getPosition() >= indices.size()) return;
            int position = indices.get(tab.getPosition());
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (smoothScroll) {
                recyclerView.smoothScrollToPosition(position);
            } else if (manager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
            } else {
                recyclerView.scrollToPosition(position);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            onTabSelected(tab);
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            RecyclerView.LayoutManager manager = view.getLayoutManager();
            if (!(manager instanceof LinearLayoutManager)) return;
            int first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            int tabIndex = -1;
            for (int i = 0; i < indices.size(); i++) {
                if (indices.get(i) <= first) tabIndex = i;
            }
            if (tabIndex < 0 || tabIndex >= tabLayout.getTabCount() || tabLayout.getSelectedTabPosition() == tabIndex) return;
            selectingFromList = true;
            tabLayout.selectTab(tabLayout.getTabAt(tabIndex));
            selectingFromList = false;
        }
    };

    public TabbedListMediator(RecyclerView recyclerView, TabLayout tabLayout, List<Integer> indices) {
        this(recyclerView, tabLayout, indices, false);
    }

    public TabbedListMediator(RecyclerView recyclerView, TabLayout tabLayout, List<Integer> indices, boolean smoothScroll) {
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.indices = indices;
        this.smoothScroll = smoothScroll;
    }

    public void attach() {
        tabLayout.addOnTabSelectedListener(tabListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void detach() {
        tabLayout.removeOnTabSelectedListener(tabListener);
        recyclerView.removeOnScrollListener(scrollListener);
    }
}
