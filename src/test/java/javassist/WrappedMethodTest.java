package javassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import cui.PrimitiveType;
import javassist.bytecode.CodeAttribute;
import javassist.bytecode.o0000oo;

import org.junit.Test;

import java.util.List;

public class WrappedMethodTest {
    private static final String BODY = "([Ljava/lang/Object;)Ljava/lang/Object;";

    @Test
    public void wrapsAnInstanceMethodThroughAHiddenCopyOfItsBody() throws Exception {
        OooOOO0 declaring = new OooOOO0("a.Foo");
        javassist.bytecode.OooOOO0 file = declaring.OooOo0();
        file.OooO0o0(new o0000oo(file.OooOO0o(), "_added_m$0", "()V"));
        OooOo body = new OooOo(new o0000oo(file.OooOO0o(), "body", BODY), declaring);
        CtClass intType = new PrimitiveType("int", 'I', "java.lang.Integer", "intValue", 172);
        CtClass[] params = {new CtClass("java.lang.String")};

        OooOo wrapper = o00Oo0.OooO0oO(intType, "get", params, params, body, null, declaring);
        o00Oo0.OooO0oO(intType, "get2", params, params, body, null, declaring);

        CodeAttribute code = wrapper.OooOooO().code;
        assertEquals(List.of("25 0", "16 1", "189 java.lang.Object", "89", "16 0", "25 1", "83",
                "183 a.Foo._added_m$1" + BODY, "192 java.lang.Integer", "182 java.lang.Integer.intValue()I", "172"),
                code.code);
        assertEquals(List.of(8, 2), List.of(code.maxStack, code.maxLocals));
        assertEquals(2, file.methods.size()); // the private copy is added once
        assertEquals(2, file.OooOOo0("_added_m$1").OooO0OO());

        OooOo badBody = new OooOo(new o0000oo(file.OooOO0o(), "bad", "()V"), declaring);
        assertThrows(CannotCompileException.class,
                () -> o00Oo0.OooO0oO(intType, "get", params, params, badBody, null, declaring));
        assertThrows(CannotCompileException.class,
                () -> o00Oo0.OooO0o0(new CtClass("b.Bar"), file, body, params, intType, null));
    }
}
