/*
 * Javassist tests of CtNewWrappedMethod, which turns a generic Object body(Object[]) method into
 * typed methods. The first test wraps an instance body twice and a static body once. It checks
 * that the class gains one private copy per body, found by its name prefix, and then loads the
 * class to see arguments packed into the array and results converted back. The second test expects
 * a body of any other shape to be rejected with CannotCompileException.
 */
package javassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import javassist.bytecode.AccessFlag;
import javassist.bytecode.MethodInfo;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

public class WrappedMethodTest {

    @Test
    public void wrappersCallOneHiddenCopyOfTheirBodyAndConvertItsResult() throws Exception {
        // With true, the pool searches the system class path, so java.lang.String can be resolved.
        ClassPool pool = new ClassPool(true);
        CtClass foo = pool.makeClass("a.Foo");
        // newInstance needs this no-argument constructor.
        foo.addConstructor(CtNewConstructor.defaultConstructor(foo));
        // This is the shape a wrapper expects. For "abc" it returns Integer 3, which the int
        // wrapper unboxes to 3.
        CtMethod body = CtNewMethod.make("public Object body(Object[] args) { return Integer.valueOf(((String) args[0]).length()); }", foo);
        // The int argument 7 arrives boxed in args[0], so the result is "n7", cast back to String
        // by the wrapper.
        CtMethod staticBody = CtNewMethod.make("public static Object staticBody(Object[] args) { return \"n\" + args[0]; }", foo);
        foo.addMethod(body);
        foo.addMethod(staticBody);
        CtClass[] string = {pool.get("java.lang.String")};
        // With a null ConstParameter, the wrapper passes the body only the packed argument array.
        foo.addMethod(CtNewWrappedMethod.wrapped(CtClass.intType, "length", string, new CtClass[0], body, null, foo));
        // Wrapping the same body again must reuse its copy, which the count of 2 checks.
        foo.addMethod(CtNewWrappedMethod.wrapped(CtClass.intType, "length2", string, new CtClass[0], body, null, foo));
        // The test calls this wrapper with a null receiver, so it must come out static, like
        // staticBody.
        foo.addMethod(CtNewWrappedMethod.wrapped(string[0], "name", new CtClass[]{CtClass.intType}, new CtClass[0], staticBody, null, foo));

        List<MethodInfo> copies = foo.getClassFile2().getMethods().stream()
                .filter(m -> m.getName().startsWith("_added_m$")).collect(Collectors.toList());
        assertEquals(2, copies.size()); // one for each body, however often it is wrapped
        // Only the private and public bits are masked, so static or other flags on the copy do not
        // affect the check.
        assertEquals(AccessFlag.PRIVATE, copies.get(0).getAccessFlags() & (AccessFlag.PRIVATE | AccessFlag.PUBLIC));

        // Loader defines a.Foo from the pool's modified CtClass, not from any class file on disk.
        Class<?> loaded = new Loader(pool).loadClass("a.Foo");
        Object instance = loaded.getDeclaredConstructor().newInstance();
        assertEquals(3, loaded.getMethod("length", String.class).invoke(instance, "abc"));
        assertEquals(2, loaded.getMethod("length2", String.class).invoke(instance, "ab"));
        assertEquals("n7", loaded.getMethod("name", int.class).invoke(null, 7));
    }

    @Test
    public void refusesABodyOfAnotherSignatureOrADeclaringClassWithoutClassFile() throws Exception {
        ClassPool pool = new ClassPool(true);
        CtClass foo = pool.makeClass("a.Bar");
        // Returns void and takes no parameters, unlike the required Object(Object[]) shape.
        CtMethod badBody = CtNewMethod.make("public void bad() { }", foo);
        foo.addMethod(badBody);
        CtClass[] none = new CtClass[0];
        assertThrows(CannotCompileException.class,
                () -> CtNewWrappedMethod.wrapped(CtClass.intType, "get", none, none, badBody, null, foo));
        // The class passed here is the array type int[], which has no class file of its own,
        // together with the same ill-shaped body.
        assertThrows(CannotCompileException.class,
                () -> CtNewWrappedMethod.makeBody(pool.get("int[]"), foo.getClassFile2(), badBody, none, CtClass.intType, null));
    }
}
