package javassist;

import cui.AccessFlags;
import cui.Modifiers;
import cui.PrimitiveType;

import java.util.Hashtable;

import javassist.bytecode.BadBytecode;
import javassist.bytecode.o0000oo;
import javassist.bytecode.o000O00O;
import javassist.compiler.OooO0o;

class o00Oo0 {
    private static final String OooO00o_3 = "_added_m$";

    public o00Oo0() {
    }

    private static String OooO00o(OooOOO0 ctClass, javassist.bytecode.OooOOO0 constPool, OooOo method) throws BadBytecode, CannotCompileException {
        Hashtable table = ctClass.o0000Oo0();
        String str = (String) table.get(method);
        if (str == null) {
            do {
                str = OooO00o_3 + ctClass.o0000o0O();
            } while (constPool.OooOOo0(str) != null);
            ClassMap classMap = new ClassMap();
            classMap.put(((OooOo00) method).OooO0o().OoooOOo(), ((CtClass) ctClass).OoooOOo());
            o0000oo addedMethod = new o0000oo(constPool.OooOO0o(), str, ((OooOO0O) method).OooOooO(), classMap);
            addedMethod.OooOo(AccessFlags.makePrivate(addedMethod.OooO0OO()));
            addedMethod.OooO00o(new o000O00O(constPool.OooOO0o()));
            constPool.OooO0o0(addedMethod);
            table.put(method, str);
            OooOo00.OooO00o members = ctClass.o0000oO0();
            if (members != null) {
                members.OooOo0(new OooOo(addedMethod, ctClass));
            }
        }
        return str;
    }

    private static void OooO0O0(OooOo method, String desc) throws CannotCompileException {
        if (!desc.equals(((OooOO0O) method).OooOooO().OooO0oo())) {
            throw new CannotCompileException("wrapped method with a bad signature: " + ((OooOo00) method).OooO0o().OoooOOo() + "." + method.OooO());
        }
    }

    public static int OooO0OO(javassist.bytecode.OooOO0O code, CtClass[] paramTypes, int nextIndex) {
        return OooO0o.o000OO0O(code, paramTypes, nextIndex);
    }

    private static void OooO0Oo(javassist.bytecode.OooOO0O code, CtClass returnType) {
        if (returnType.o00o0O()) {
            PrimitiveType ctPrimitiveType = (PrimitiveType) (Object) returnType;
            if (ctPrimitiveType != CtClass.OooOOO0) {
                String descriptor = ctPrimitiveType.getWrapperName();
                code.OooOOO(descriptor);
                code.OoooOo0(descriptor, ctPrimitiveType.getUnwrapMethodName(), ctPrimitiveType.getUnwrapDescriptor());
            }
            code.oo000o(ctPrimitiveType.getReturnOpcode());
            return;
        }
        code.OooOOOO(returnType);
        code.oo000o(176);
    }

    public static int OooO0o(CtClass constructor, javassist.bytecode.OooOOO0 cp, OooOo method, boolean isStatic, CtClass[] paramTypes, CtClass returnType, OooOo.OooO00o constParam, javassist.bytecode.OooOO0O code) throws CannotCompileException {
        String targetDesc;
        if (!(constructor instanceof OooOOO0)) {
            throw new CannotCompileException("bad declaring class" + constructor.OoooOOo());
        }
        int maxStack = 0;
        if (!isStatic) {
            code.OooOO0(0);
        }
        int deltaStack = OooO0OO(code, paramTypes, isStatic ? 0 : 1);
        if (constParam == null) {
            targetDesc = OooOo.OooO00o.OooO0Oo();
        } else {
            maxStack = constParam.OooO00o(code);
            targetDesc = constParam.OooO0o0();
        }
        OooO0O0(method, targetDesc);
        try {
            String delegate = OooO00o((OooOOO0) constructor, cp, method);
            if (isStatic) {
                code.o000oOoO(javassist.bytecode.OooOO0O.o00ooO, delegate, targetDesc);
            } else {
                code.Oooo(javassist.bytecode.OooOO0O.o00ooO, delegate, targetDesc);
            }
            OooO0Oo(code, returnType);
            return Math.max(deltaStack, 2 + maxStack);
        } catch (BadBytecode e) {
            throw new CannotCompileException(e);
        }
    }

    public static javassist.bytecode.OooOO0O OooO0o0(CtClass constructor, javassist.bytecode.OooOOO0 cp, OooOo method, CtClass[] paramTypes, CtClass returnType, OooOo.OooO00o constParam) throws CannotCompileException {
        boolean isStatic = Modifiers.isStatic(((OooOO0O) method).OooO0oo());
        javassist.bytecode.OooOO0O code = new javassist.bytecode.OooOO0O(cp.OooOO0o(), 0, 0);
        code.o0000O00(OooO0o(constructor, cp, method, isStatic, paramTypes, returnType, constParam, code));
        code.o0000(isStatic, paramTypes, 0);
        return code;
    }

    public static OooOo OooO0oO(CtClass ctClass, String name, CtClass[] paramTypes, CtClass[] exceptionTypes, OooOo method, OooOo.OooO00o constParam, CtClass constructor) throws CannotCompileException {
        OooOo wrapper = new OooOo(ctClass, name, paramTypes, constructor);
        ((OooOO0O) wrapper).OooOOo0(((OooOO0O) method).OooO0oo());
        try {
            ((OooOO0O) wrapper).OoooOoO(exceptionTypes);
        } catch (NotFoundException e) {
            throw new CannotCompileException(e);
        }
        javassist.bytecode.OooOO0O actual = OooO0o0(constructor, constructor.OooOo0(), method, paramTypes, ctClass, constParam);
        ((OooOO0O) wrapper).OooOooO().OooOoO0(actual.o0000oO());
        return wrapper;
    }
}
