/*
 * A widget that holds child widgets in a list and adds them to the solver right after itself, in
 * list order.
 */
package constraintlayout.core;

import support.LayoutVisitor;

import java.util.ArrayList;

public abstract class ConstraintWidgetGroup extends ConstraintWidget {
    public ArrayList<ConstraintWidget> widgets;

    @Override
    public void reset() {
        // The children are dropped before the widget's own reset runs.
        widgets.clear();
        super.reset();
    }

    public abstract void layoutWidgets();

    @Override
    public final void addToSolver(LayoutVisitor system) {
        super.addToSolver(system);
        // The size is read once, so the list must not shrink while the loop runs, and widgets
        // appended during the loop are not visited.
        final int count = widgets.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = widgets.get(i);
            widget.addToSolver(system);
        }
    }

}
