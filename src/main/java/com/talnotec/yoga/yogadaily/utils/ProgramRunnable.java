/*
 * Defers inserting or deleting one ProgramObject for DataWriter: variant 0 inserts and any other
 * variant deletes, both through owner.dao cast to ProgramDao when run executes.
 */
package com.talnotec.yoga.yogadaily.utils;

import com.talnotec.yoga.yogadaily.model.ProgramObject;

public final class ProgramRunnable implements Runnable {
    public final int variant;
    public final ProgramObject program;
    public final DataWriter owner;

    public ProgramRunnable(DataWriter owner, ProgramObject program, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.program = program;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0: {
                ((ProgramDao) owner.dao).insertProgram(program);
                break;
            }
            default: {
                ((ProgramDao) owner.dao).delete(program);
            }
        }
    }
}
