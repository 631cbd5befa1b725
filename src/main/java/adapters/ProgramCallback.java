/*
 * Callback receiving a list of programs paired with a string, and a single selected program.
 */
package adapters;

import com.talnotec.yoga.yogadaily.model.ProgramObject;

import java.util.List;

public interface ProgramCallback {
    void onProgramsLoaded(String str, List list);

    void onProgramSelected(ProgramObject programObject);
}
