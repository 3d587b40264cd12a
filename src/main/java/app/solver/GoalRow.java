/*
 * Keeps a list of variables, each with a nine-slot float vector in SolverVariable.values, plus the
 * inherited field b. i folds a row into this goal. Each of the row's variables receives the row
 * variable's vector scaled by its amount, added to the existing vector or copied in for a new one,
 * and the row's own variable is then removed. addVariable and removeVariable keep size, the array,
 * the inGoal flag and usages in step. d picks the untaken variable whose vector is smallest when
 * read from slot 8 down, provided its first nonzero slot is negative. holder serves as a shared
 * cursor whose b is set to each variable before it is read or printed.
 */
package app.solver;

import java.util.Arrays;

import e1.n_2;
import e1.t_2;
import app.solver.b_2;
import app.solver.c_2;
import app.solver.d_2;
import app.solver.f_2;

/**
 * Goal row holding its variables in an array; pivots are picked by comparing
 * the variables' strength slots from the highest one down.
 */
public final class GoalRow extends c_2 {

    /**
     * Only entries 0 to size-1 are live; addVariable doubles the array when it is full.
     */
    public SolverVariable[] variables;
    public int size;
    public t_2 holder;
    /**
     * Scratch copy used to sort in addVariable; when the arrays grow it is made at least as long
     * as variables.
     */
    public SolverVariable[] sortBuffer;

    public GoalRow(n_2 layoutVisitor) {
        super(layoutVisitor);
    }

    @Override
    public final SolverVariable d(boolean[] isTaken) {
        // i is the index of the best candidate so far, -1 while there is none.
        int i = -1;
        out:
        for (int i2 = 0; i2 < this.size; i2++) {
            SolverVariable solverVariable = this.variables[i2];
            // isTaken is indexed by variable id, so it must cover every id in this goal.
            if (!isTaken[solverVariable.id]) {
                holder.b = solverVariable;
                if (i == -1) {
                    // First candidate: the scan runs from slot 8 down. The first positive slot
                    // skips the variable, the first negative slot makes it the candidate, and an
                    // all-zero vector leaves no candidate.
                    for (int i3 = 8; i3 >= 0; i3--) {
                        float f = ((SolverVariable) holder.b).values[i3];
                        if (f > 0.0f) {
                            continue out;
                        }
                        if (f < 0.0f) {
                            i = i2;
                            break;
                        }
                    }
                } else {
                    SolverVariable solverVariable2 = this.variables[i];
                    // Later variables: the first slot from 8 down where the two vectors differ
                    // decides. Smaller wins, larger is skipped, and a full tie keeps the earlier
                    // one. Example: the candidate has slot 8 at 0 and slot 7 at -1; a variable
                    // with slot 7 at -3 replaces it, and one with -0.5 is skipped. Anything
                    // smaller than a negative-leading candidate also leads negative.
                    for (int i4 = 8; i4 >= 0; i4--) {
                        float f2 = solverVariable2.values[i4];
                        float f3 = ((SolverVariable) holder.b).values[i4];
                        if (f3 == f2) {
                            continue;
                        } else if (f3 < f2) {
                            i = i2;
                            break;
                        } else {
                            continue out;
                        }
                    }
                }
            }
        }
        // null when no untaken variable has a negative first nonzero slot.
        if (i == -1) {
            return null;
        }
        return this.variables[i];
    }

    @Override
    public final boolean e() {
        return this.size == 0;
    }

    @Override
    public final void i(d_2 linearSystem, c_2 solverRow, boolean z) {
        SolverVariable solverVariable = solverRow.a;
        // A row without a variable a leaves the goal unchanged.
        if (solverVariable == null) {
            return;
        }
        b_2 variableList = solverRow.d;
        int count = variableList.f();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = variableList.h(i);
            float amount = variableList.a(i);
            holder.b = variable;
            // Example: if the row variable's slot 3 is 2 and amount is 0.5, an existing slot 3 of
            // -1 becomes 0. It falls under 0.0001 and is stored as exactly 0, and when all nine
            // slots end up zero the variable is dropped.
            if (variable.inGoal) {
                // Accumulate the scaled strengths and drop the variable once they all cancel out
                boolean allZero = true;
                for (int i2 = 0; i2 < 9; i2++) {
                    float[] fArr = ((SolverVariable) holder.b).values;
                    fArr[i2] = fArr[i2] + (solverVariable.values[i2] * amount);
                    if (Math.abs(fArr[i2]) < 0.0001f) {
                        ((SolverVariable) holder.b).values[i2] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }
                if (allZero) {
                    ((GoalRow) holder.d).removeVariable((SolverVariable) holder.b);
                }
            } else {
                // A variable not yet in the goal gets its vector overwritten with the scaled
                // values, tiny products zeroed, before addVariable.
                for (int i2 = 0; i2 < 9; i2++) {
                    float f2 = solverVariable.values[i2];
                    if (f2 != 0.0f) {
                        float f3 = f2 * amount;
                        if (Math.abs(f3) < 0.0001f) {
                            f3 = 0.0f;
                        }
                        ((SolverVariable) holder.b).values[i2] = f3;
                    } else {
                        ((SolverVariable) holder.b).values[i2] = 0.0f;
                    }
                }
                addVariable(variable);
            }
            // b grows by the row's b times each entry's amount, once per entry.
            this.b += solverRow.b * amount;
        }
        // The row's own variable leaves the goal; if it was not in it, nothing changes.
        removeVariable(solverVariable);
    }

    /**
     * No duplicate check is made here; i only adds variables whose inGoal is false.
     */
    public final void addVariable(SolverVariable solverVariable) {
        int i = this.size;
        int i2 = i + 1;
        SolverVariable[] solverVariableArr = this.variables;
        // Growth doubles capacity when the append would not fit, for example from 8 to 16.
        if (i2 > solverVariableArr.length) {
            int length = solverVariableArr.length;
            SolverVariable[] solverVariableArr2 = Arrays.copyOf(solverVariableArr, length * 2);
            this.variables = solverVariableArr2;
            this.sortBuffer = Arrays.copyOf(solverVariableArr2, solverVariableArr2.length * 2);
        }
        SolverVariable[] solverVariableArr3 = this.variables;
        int i3 = this.size;
        solverVariableArr3[i3] = solverVariable;
        this.size = i3 + 1;
        // A sort runs only when the new id is lower than the previous last id, so appends in
        // rising id order skip it. The live entries are sorted in sortBuffer with the f_2
        // comparator and copied back.
        if (this.size > 1 && solverVariableArr3[i3 - 1].id > solverVariable.id) {
            int i4 = 0;
            while (i4 < this.size) {
                this.sortBuffer[i4] = this.variables[i4];
                i4++;
            }
            Arrays.sort(this.sortBuffer, 0, this.size, new f_2(this, 0));
            for (int i5 = 0; i5 < this.size; i5++) {
                this.variables[i5] = this.sortBuffer[i5];
            }
        }
        // Marks membership and lists this goal in the variable's usages; addUsage ignores a goal
        // already listed.
        solverVariable.inGoal = true;
        solverVariable.addUsage(this);
    }

    /**
     * Matches by identity and shifts the tail left by one to keep the array packed. Only the first
     * match is removed, and an absent variable leaves size and inGoal unchanged.
     */
    public final void removeVariable(SolverVariable solverVariable) {
        int i = 0;
        while (i < this.size) {
            if (this.variables[i] == solverVariable) {
                while (true) {
                    int i2 = this.size;
                    if (i < i2 - 1) {
                        SolverVariable[] solverVariableArr = this.variables;
                        int i3 = i + 1;
                        solverVariableArr[i] = solverVariableArr[i3];
                        i = i3;
                    } else {
                        this.size = i2 - 1;
                        solverVariable.inGoal = false;
                        return;
                    }
                }
            } else {
                i++;
            }
        }
    }

    @Override
    public final String toString() {
        String str = " goal -> (" + this.b + ") : ";
        for (int i = 0; i < this.size; i++) {
            SolverVariable solverVariable = this.variables[i];
            holder.b = solverVariable;
            str = str + holder + " ";
        }
        return str;
    }
}
