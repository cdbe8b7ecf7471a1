// Stands in for javassist's NotFoundException.
package javassist;

public class NotFoundException extends Exception {
}
