/*
 * Pins a child whose dimension behaviour is MATCH_PARENT to its container's edges on each axis
 * where the container does not wrap its content. It writes fixed equalities into the linear system
 * and sets the child's position and size directly. It also provides a bitmask test.
 */
package constraintlayout.core;

import app.solver.LinearSystem;

/**
 * Helper class to apply MATCH_ API
 *
 */
public abstract class MatchConstraintHelper {
    public static final boolean[] flags = new boolean[3];

    /**
     * Apply MATCH_PARENT if needed on the child
     *
     * @param container the parent container
     * @param system    the linear system
     * @param child     the child to check
     */
    public static void applyMatchParentConstraints(ConstraintWidgetContainer container,
                                                   LinearSystem system, ConstraintWidget child) {

        // Both resolutions start at -1 and become 2 only on an axis handled below, so a child that
        // does not match its parent is left unresolved.
        child.horizontalResolution = -1;
        child.verticalResolution = -1;

        final ConstraintWidget.DimensionBehaviour[] containerBehaviors = container.dimensionBehaviours;
        final ConstraintWidget.DimensionBehaviour widthBehaviour = containerBehaviors[0];

        if (widthBehaviour != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && child.dimensionBehaviours[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {

            // The edges come from the margins: a container width of 1000 with margins 16 and 24
            // puts left at 16 and right at 976, for a width of 960. An axis on which the container
            // wraps its content is skipped.
            int left = child.left.margin;
            int right = container.getWidth() - child.right.margin;
            child.left.solverVariable = system.createObjectVariable(child.left);
            child.right.solverVariable = system.createObjectVariable(child.right);
            system.addEquality(child.left.solverVariable, left);
            system.addEquality(child.right.solverVariable, right);
            child.horizontalResolution = 2;
            child.x = left;
            child.width = right - left;
            // The minimum width wins over the computed span: a 960 span with minWidth 1000 gives
            // width 1000, although the right variable stays at 976.
            if (child.width < child.minWidth) {
                child.width = child.minWidth;
            }
        }

        if (container.dimensionBehaviours[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && child.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {

            int top = child.top.margin;
            int bottom = container.getHeight() - child.bottom.margin;
            child.top.solverVariable = system.createObjectVariable(child.top);
            child.bottom.solverVariable = system.createObjectVariable(child.bottom);
            system.addEquality(child.top.solverVariable, top);
            system.addEquality(child.bottom.solverVariable, bottom);
            // The baseline is pinned only when the child has a positive baseline distance or its
            // visibility is 8, at top plus that distance; for example, top 10 and distance 30 give
            // 40.
            if (child.baselineDistance > 0 || child.visibility == 8) {
                child.baseline.solverVariable = system.createObjectVariable(child.baseline);
                system.addEquality(child.baseline.solverVariable, top + child.baselineDistance);
            }
            child.verticalResolution = 2;
            child.y = top;
            child.height = bottom - top;
            if (child.height < child.minHeight) {
                child.height = child.minHeight;
            }
        }
    }


    /**
     * Check if the given value has the flag
     *
     * @param value the value to check
     * @param mask  the flag
     * @return true if flag is present, false otherwise
     */
    public static final boolean hasFlag(int value, int mask) {
        // Every bit of mask must be set: value 6 with mask 2 gives true, and with mask 3 gives
        // false.
        return (value & mask) == mask;
    }
}
