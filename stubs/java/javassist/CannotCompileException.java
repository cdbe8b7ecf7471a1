// Stands in for javassist's CannotCompileException.
package javassist;

public class CannotCompileException extends Exception {

    public CannotCompileException(String msg) {
        super(msg);
    }

    public CannotCompileException(Throwable cause) {
        super(cause);
    }
}
