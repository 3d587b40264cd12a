/*
 * A widget that keeps its children in a fixed array, counted by childCount, and registers them
 * with a layout pass: each child is queued once in the pass state's pending list, then its
 * dependents are gathered into the given list.
 */
package constraintlayout.core;

import analysis.LayoutPassState;

import util.FormatUtils;

import java.util.ArrayList;

public abstract class ContainerWidget extends ConstraintWidget implements Resettable {
    /**
     * Only the first childCount slots are meaningful; the loops below ignore the rest.
     */
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    @Override
    public void clearReferences() {
    }

    /**
     * Adds the referenced widgets to the group and collects their dependents
     */
    public final void addChildrenToSolver(int type, LayoutPassState layoutState, ArrayList<ConstraintWidget> children) {
        // Every child is queued before any dependents are collected, and the contains check stops
        // a child that is already pending from being added twice. The children parameter is a
        // separate list from this.children, the array read here.
        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget child = this.children[i];
            if (!layoutState.pending.contains(child)) {
                layoutState.pending.add(child);
            }
        }
        for (int i = 0; i < this.childCount; i++) {
            FormatUtils.collectDependents(this.children[i], type, children, layoutState);
        }
    }
}
