/*
 * The programs DAO that ProgramRunnable (queued by DataWriter.insertProgram / deleteProgram)
 * writes through: add or remove a joined program.
 */
package com.talnotec.yoga.yogadaily.utils;

import com.talnotec.yoga.yogadaily.model.ProgramObject;

public interface ProgramDao {
    void insertProgram(ProgramObject program);

    void delete(ProgramObject program);
}
