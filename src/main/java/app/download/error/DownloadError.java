/*
 * Immutable pair of a reason code and a user-facing message. The codes are plain int constants 1
 * to 3, so the constructor accepts any other int as well.
 */
package app.download.error;

/**
 * Why a download request was refused: a code and a message for the user.
 */
public class DownloadError {
    public static final int DISK_FULL = 1;
    public static final int SPACE_LIMIT_EXCEEDED = 2;
    public static final int TRACK_NOT_FOUND = 3;

    private final int code;
    private final String message;

    public DownloadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
