/*
 * Models a guide line with a single anchor on the axis chosen by orientation. With orientation 1
 * it uses the left anchor and lays out as a zero-width line at x spanning the parent's height;
 * with 0 it uses the top anchor and spans the parent's width at y. addConstraints places it in the
 * LinearSystem by guideBegin, guideEnd or guidePercent, checked in that order, with -1 meaning
 * unset. A fixed position set through setGuidePosition overrides all three for the next pass, and
 * updateFromSolver reads the solved anchor value back into x or y.
 */
package constraintlayout.core;

import app.solver.LinearSystem;
import app.solver.SolverRow;
import app.solver.SolverVariable;

/**
 * Represent a utility Guideline in the layout
 *
 */
public final class GuideLine extends ConstraintWidget {
    /**
     * -1 marks each of these three as unset; only the first one that is set, in the order begin,
     * end, percent, is used.
     */
    public float guidePercent = -1;
    public int guideBegin = -1;
    public int guideEnd = -1;
    public ConstraintAnchor anchor = this.top;
    public int orientation = 0;
    /**
     * Set by setGuidePosition and cleared by addConstraints once the fixed value is applied, so a
     * fixed position is pushed into the solver only once.
     */
    public boolean needsUpdate;

    public GuideLine() {
        // The single anchor replaces the inherited anchor list and fills every slot of the anchor
        // array, so lookups through either find only the guide's anchor; it starts as top,
        // matching orientation 0.
        mAnchors.clear();
        mAnchors.add(anchor);
        final int mAnchorsSize = mAnchorArray.length;
        for (int i = 0; i < mAnchorsSize; i++) {
            mAnchorArray[i] = anchor;
        }
    }

    @Override
    public final boolean isResolved() {
        // Both this and isUpdateNeeded report needsUpdate, so the guide counts as resolved only
        // while a fixed position is waiting to be applied.
        return needsUpdate;
    }

    @Override
    public final boolean isGuide() {
        return true;
    }

    @Override
    public final boolean isUpdateNeeded() {
        return needsUpdate;
    }

    @Override
    public final void updateFromSolver(LinearSystem system, boolean optimizeWrap) {
        // A guide without a parent has no extent to copy and keeps its current geometry.
        if (mParent == null) {
            return;
        }
        // The solved value of the active anchor becomes x for orientation 1, or y otherwise.
        int pos = LinearSystem.getObjectVariableValue(anchor);
        if (orientation == 1) {
            this.x = pos;
            this.y = 0;
            setHeight(mParent.getHeight());
            setWidth(0);
        } else {
            this.x = 0;
            this.y = pos;
            setWidth(mParent.getWidth());
            setHeight(0);
        }
    }

    public final void setGuidePosition(int value) {
        anchor.setFinalValue(value);
        needsUpdate = true;
    }

    public final void setOrientation(int orientation) {
        // An unchanged orientation returns early, so the anchors are not rebuilt.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        mAnchors.clear();
        // Switching orientation swaps the single anchor between left and top and rebuilds both
        // anchor collections, as the constructor does.
        if (this.orientation == 1) {
            this.anchor = this.left;
        } else {
            this.anchor = this.top;
        }
        mAnchors.add(this.anchor);
        final int mAnchorsSize = mAnchorArray.length;
        for (int i = 0; i < mAnchorsSize; i++) {
            mAnchorArray[i] = this.anchor;
        }
    }

    @Override
    public final ConstraintAnchor getAnchor(ConstraintAnchor.Type anchorType) {
        // Only anchors on the guide's own axis are answered: orientation 1 answers LEFT and RIGHT,
        // orientation 0 answers TOP and BOTTOM, and every other request yields null.
        switch (anchorType) {
            case LEFT:
            case RIGHT:
                if (orientation == 1) {
                    return anchor;
                }
                break;
            case TOP:
            case BOTTOM:
                if (orientation == 0) {
                    return anchor;
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public final void addConstraints(LinearSystem system, boolean optimize) {
        ConstraintWidgetContainer parent = (ConstraintWidgetContainer) mParent;
        if (parent == null) {
            return;
        }
        // left and right name the parent's start and end anchors on the guide's axis; for
        // orientation 0 they are replaced with TOP and BOTTOM below, and wrapContent then checks
        // the vertical behaviour instead.
        ConstraintAnchor left = parent.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor right = parent.getAnchor(ConstraintAnchor.Type.RIGHT);
        ConstraintWidget p = mParent;
        boolean wrapContent = p != null && p.dimensionBehaviours[0] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;

        // NORMAL GUIDE
        if (orientation == 0) {
            left = parent.getAnchor(ConstraintAnchor.Type.TOP);
            right = parent.getAnchor(ConstraintAnchor.Type.BOTTOM);
            ConstraintWidget p2 = mParent;
            wrapContent = p2 != null && p2.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        }

        // A fixed position from setGuidePosition wins: the variable is pinned to that value, and
        // under wrap content the parent's end is kept at or past it so the parent grows to contain
        // the guide.
        if (needsUpdate && anchor.hasFinalValue) {
            // we already resolved our dependents, and have a solver variable to work with
            SolverVariable var = system.createObjectVariable(anchor);
            system.addEquality(var, anchor.getFinalValue());
            if (guideBegin != -1) {
                // let's hook the beginning anchor
                if (wrapContent) {
                    system.addGreaterThan(system.createObjectVariable(right), var, 0, 5);
                }
            } else if (guideEnd != -1) {
                if (wrapContent) {
                    SolverVariable end = system.createObjectVariable(right);
                    // we want our var to be > left, and end > var
                    system
                            .addGreaterThan(var, system.createObjectVariable(left), 0, 5);

                    system
                            .addGreaterThan(
                                    end,
                                    var,
                                    0,
                                    5);
                }
            }
            // Clearing the flag makes the next pass fall back to begin, end or percent.
            needsUpdate = false;
            return;
        }
        if (guideBegin != -1) {
            SolverVariable var = system.createObjectVariable(anchor);
            // A begin-based guide sits guideBegin after the parent's start; for example,
            // guideBegin 40 with the start at 0 places it at 40.
            system.addOffsetEquality(var, system.createObjectVariable(left), guideBegin,
                    8);
            if (wrapContent) {
                system.addGreaterThan(system.createObjectVariable(right), var, 0, 5);
            }
        } else if (guideEnd != -1) {
            SolverVariable var = system.createObjectVariable(anchor);
            SolverVariable end = system.createObjectVariable(right);
            // An end-based guide sits guideEnd before the parent's end; with the end at 600 and
            // guideEnd 50, it lands at 550.
            system.addOffsetEquality(var, end, -guideEnd,
                    8);
            if (wrapContent) {
                system
                        .addGreaterThan(var, system.createObjectVariable(left), 0, 5);
                system.addGreaterThan(end, var, 0, 5);
            }
        } else if (guidePercent != -1) {
            SolverVariable var = system.createObjectVariable(anchor);
            SolverVariable end = system.createObjectVariable(right);
            float percent = guidePercent;
            // The row gives the guide a coefficient of -1 and the end anchor a coefficient of
            // percent, tying the guide to percent times the end position: 0.25 with the end at 800
            // gives 200.
            SolverRow row = system.createRow();
            row.variables.put(var, (float) -1);
            row.variables.put(end, (float) percent);
            system.addConstraint(row);
        }
    }
}
