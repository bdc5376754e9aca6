package unnamed;

/**
 * When a paused debug command run resumes, in client time; kept encoded (read as
 * resumeAt * -3648241816771194985L).
 */
public class CommandTimer {
	public static long resumeAt;
}
