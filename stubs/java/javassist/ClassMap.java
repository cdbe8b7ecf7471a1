// Stands in for javassist's ClassMap: class names mapped to class names.
package javassist;

import java.util.HashMap;

public class ClassMap extends HashMap<String, String> {
}
