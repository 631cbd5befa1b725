/* Stand-in for the crash report sender (DispatchRunnable opcode 12), as far as DispatchRunnable uses it. */
package reports;

public class ReportUploader {
    public Object binding;
}
