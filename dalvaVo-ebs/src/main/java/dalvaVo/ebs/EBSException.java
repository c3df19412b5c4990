package dalvaVo.ebs;

/**
 * Exception generated from ebs
 *
 */
public class EBSException extends RuntimeException{

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so DBUtil throws it without declaring it.
	 */
	public EBSException() {
		super();
	}
	
	/**
	 * @param message
	 */
	public EBSException(String message) {
		super(message);
	}
}
