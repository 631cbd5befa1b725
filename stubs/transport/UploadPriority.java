/* Stand-in for an upload priority (DispatchRunnable opcode 12), as far as DispatchRunnable uses it. */
package transport;

public enum UploadPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
