// Stands in for javassist's BadBytecode.
package javassist.bytecode;

public class BadBytecode extends Exception {
}
