// Library code that the shrinker folded into EmpresaUiUpdater.kt, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 23, 274-297: TabSync TabbedListMediator(rv, tabLayout, indices).attach(), inlined, with its import.
import tabs.RecyclerTabMediator
            val tabMediator = RecyclerTabMediator(recyclerView, tabLayout, indexLines)
            // These checks run after the mediator is built but before any listener is registered.
            // A failure therefore leaves the views without mediator listeners.
            if (recyclerView.adapter == null) {
                throw RuntimeException("Cannot attach with no Adapter provided to RecyclerView")
            }
            if (tabLayout.tabCount == 0) {
                throw RuntimeException("Cannot attach with no tabs provided to TabLayout")
            }
            if (tabMediator.indices.size > tabLayout.tabCount) {
                throw RuntimeException("Cannot attach using more indices than the available tabs")
            }
            // Escucha los clics en cada pestaña
            val tabClickHelper = tabMediator.tabClickHelper
            tabClickHelper.listeners.add { position: Int -> tabMediator.scrollToPosition(position) }
            // Each tab view's own click handler is replaced so clicks go through tabClickHelper.
            // Capturing i ties each handler to its tab's index.
            for (i in 0 until tabClickHelper.tabLayout.tabCount) {
                // i stays below tabCount, so getTabAt returns a tab here.
                val tab = tabClickHelper.tabLayout.getTabAt(i)!!
                tab.view.setOnClickListener { tabClickHelper.onTabClicked(i) }
            }
            tabLayout.addOnTabSelectedListener(tabMediator.onTabSelectedListener)
            recyclerView.addOnScrollListener(tabMediator.onScrollListener)
