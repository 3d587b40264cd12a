/*
 * Holds one solver variable: an id, two nine-float arrays and the list of rows in usages that
 * refer to it. addUsage and removeUsage keep that list free of duplicates and packed.
 * setFinalValue and updateUsages call each listed row, h with this variable or i with a given row,
 * then empty the list. GoalRow uses values as the vector it compares and inGoal as its membership
 * flag. reset clears ids, flags, usages and values so the object can be reused.
 */
package app.solver;

import java.util.Arrays;

import app.solver.c_2;
import app.solver.d_2;
import app.solver.h_2;

public final class SolverVariable implements Comparable {

    /**
     * -1 means no id has been assigned; compareTo orders by this field.
     */
    public int id = -1;
    public int definitionId = -1;
    public int index = 0;
    public float constant;
    public boolean inGoal;
    public c_2[] usages;
    public int usageCount;
    public int pendingCount;
    public h_2 type;
    public final float[] scratchValues;
    public boolean isFinalValue = false;
    public final float[] values;

    public SolverVariable(h_2 type) {
        this.scratchValues = new float[9];
        this.values = new float[9];
        // Starts with room for 16 rows; addUsage doubles the capacity when full, for example from
        // 16 to 32.
        this.usages = new c_2[16];
        this.usageCount = 0;
        this.pendingCount = 0;
        this.type = type;
    }

    public final void addUsage(c_2 solverRow) {
        int i = 0;
        while (true) {
            int i2 = this.usageCount;
            if (i < i2) {
                // Identity check, so adding a row already listed does nothing.
                if (this.usages[i] == solverRow) {
                    return;
                } else {
                    i++;
                }
            } else {
                c_2[] solverRowArr = this.usages;
                if (i2 >= solverRowArr.length) {
                    this.usages = Arrays.copyOf(solverRowArr, solverRowArr.length * 2);
                }
                c_2[] solverRowArr2 = this.usages;
                int i3 = this.usageCount;
                solverRowArr2[i3] = solverRow;
                this.usageCount = i3 + 1;
                return;
            }
        }
    }

    public final void removeUsage(c_2 solverRow) {
        int i = this.usageCount;
        int i2 = 0;
        while (i2 < i) {
            if (this.usages[i2] == solverRow) {
                // Shifts the later rows left to keep the list packed; an absent row leaves it
                // unchanged.
                while (i2 < i - 1) {
                    c_2[] solverRowArr = this.usages;
                    int i3 = i2 + 1;
                    solverRowArr[i2] = solverRowArr[i3];
                    i2 = i3;
                }
                this.usageCount--;
                return;
            }
            i2++;
        }
    }

    public final void reset() {
        this.type = h_2.UNKNOWN;
        this.index = 0;
        this.id = -1;
        this.definitionId = -1;
        this.constant = 0.0f;
        this.isFinalValue = false;
        int i = this.usageCount;
        for (int i2 = 0; i2 < i; i2++) {
            // Nulling the slots keeps no stale row references after the reset.
            this.usages[i2] = null;
        }
        this.usageCount = 0;
        this.pendingCount = 0;
        this.inGoal = false;
        Arrays.fill(this.values, 0.0f);
    }

    @Override
    public final int compareTo(Object obj) {
        // Gives ascending id order; for example, id 3 against id 7 gives -4.
        return this.id - ((SolverVariable) obj).id;
    }

    public final void setFinalValue(d_2 linearSystem, float f) {
        this.constant = f;
        this.isFinalValue = true;
        // The count is read once, so the loop visits the rows listed at entry; the list is then
        // emptied without nulling its slots.
        int i = this.usageCount;
        this.definitionId = -1;
        for (int i2 = 0; i2 < i; i2++) {
            this.usages[i2].h(linearSystem, this, false);
        }
        this.usageCount = 0;
    }

    public final void updateUsages(d_2 linearSystem, c_2 solverRow) {
        int i = this.usageCount;
        for (int i2 = 0; i2 < i; i2++) {
            // A GoalRow in the list folds solverRow into itself here (see GoalRow.i).
            this.usages[i2].i(linearSystem, solverRow, false);
        }
        this.usageCount = 0;
    }

    public final String toString() {
        return "" + this.id;
    }
}
