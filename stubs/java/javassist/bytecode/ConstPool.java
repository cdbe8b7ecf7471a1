// Stands in for javassist's ConstPool: here it holds only the name of the class it belongs to.
package javassist.bytecode;

public class ConstPool {
    public final String className;

    public ConstPool(String className) {
        this.className = className;
    }
}
