/* Stand-in for the error of a when-branch that matches nothing (DispatchRunnable opcode 11), as far as DispatchRunnable uses it. */
package support;

public class UnmatchedBranchException extends RuntimeException {
}
