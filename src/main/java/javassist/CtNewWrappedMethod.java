/*
 * Builds a method whose body forwards to a hidden private copy of another method. wrapped creates
 * the method, makeBody sizes its code, and makeBody0 emits the code. That code loads this for an
 * instance method, compiles the parameters, pushes any constant parameter, calls the copy, then
 * converts the object result to the return type.
 */
package javassist;

import java.util.Map;

import javassist.bytecode.AccessFlag;
import javassist.bytecode.BadBytecode;
import javassist.bytecode.Bytecode;
import javassist.bytecode.ClassFile;
import javassist.bytecode.MethodInfo;
import javassist.bytecode.Opcode;
import javassist.bytecode.SyntheticAttribute;
import javassist.compiler.JvstCodeGen;

class CtNewWrappedMethod {
    /**
     * Names of the copies are this prefix followed by a number that is unique within the class.
     */
    private static final String ADDED_WRAPPED_METHOD = "_added_m$";

    public CtNewWrappedMethod() {
    }

    private static String addBodyMethod(CtClassType ctClass, ClassFile classFile, CtMethod method) throws BadBytecode, CannotCompileException {
        Map<CtMethod, String> table = ctClass.getHiddenMethods();
        String bodyName = table.get(method);
        // A method already copied into this class reuses that copy, so wrapping it again adds no
        // second method.
        if (bodyName == null) {
            do {
                bodyName = ADDED_WRAPPED_METHOD + ctClass.getUniqueNumber();
            } while (classFile.getMethod(bodyName) != null);
            ClassMap classMap = new ClassMap();
            // Renames references to the wrapped method's own class to the target class while
            // copying the code.
            classMap.put(method.getDeclaringClass().getName(), ctClass.getName());
            MethodInfo addedMethod = new MethodInfo(classFile.getConstPool(), bodyName, method.getMethodInfo2(), classMap);
            addedMethod.setAccessFlags(AccessFlag.setPrivate(addedMethod.getAccessFlags()));
            addedMethod.addAttribute(new SyntheticAttribute(classFile.getConstPool()));
            classFile.addMethod(addedMethod);
            table.put(method, bodyName);
            CtMember.Cache members = ctClass.hasMemberCache();
            if (members != null) {
                members.addMethod(new CtMethod(addedMethod, ctClass));
            }
        }
        return bodyName;
    }

    private static void checkSignature(CtMethod method, String desc) throws CannotCompileException {
        // The wrapped method must have exactly the descriptor the generated call uses, or the call
        // would not match it.
        if (!desc.equals(method.getMethodInfo2().getDescriptor())) {
            throw new CannotCompileException("wrapped method with a bad signature: " + method.getDeclaringClass().getName() + "." + method.getName());
        }
    }

    public static int compileParameterList(Bytecode code, CtClass[] paramTypes, int nextIndex) {
        return JvstCodeGen.compileParameterList(code, paramTypes, nextIndex);
    }

    private static void compileReturn(Bytecode code, CtClass returnType) {
        // The copy's result arrives as an object reference. A primitive result is cast to its
        // wrapper class and unboxed, so an int gets a cast to Integer, an intValue call and the
        // int return opcode; void skips straight to its return opcode.
        if (returnType.isPrimitive()) {
            CtPrimitiveType ctPrimitiveType = (CtPrimitiveType) returnType;
            if (ctPrimitiveType != CtClass.voidType) {
                String descriptor = ctPrimitiveType.getWrapperName();
                code.addCheckcast(descriptor);
                code.addInvokevirtual(descriptor, ctPrimitiveType.getGetMethodName(), ctPrimitiveType.getGetMethodDescriptor());
            }
            code.addOpcode(ctPrimitiveType.getReturnOp());
            return;
        }
        code.addCheckcast(returnType);
        code.addOpcode(Opcode.ARETURN);
    }

    public static int makeBody0(CtClass declaring, ClassFile classFile, CtMethod method, boolean isStatic, CtClass[] paramTypes, CtClass returnType, CtMethod.ConstParameter constParam, Bytecode code) throws CannotCompileException {
        String targetDesc;
        if (!(declaring instanceof CtClassType)) {
            throw new CannotCompileException("bad declaring class" + declaring.getName());
        }
        int maxStack = 0;
        if (!isStatic) {
            code.addAload(0);
        }
        // Parameters start at local slot 0 in a static method, and at slot 1, after this, in an
        // instance method.
        int deltaStack = compileParameterList(code, paramTypes, isStatic ? 0 : 1);
        if (constParam == null) {
            targetDesc = CtMethod.ConstParameter.defaultDescriptor();
        } else {
            maxStack = constParam.compile(code);
            targetDesc = constParam.descriptor();
        }
        checkSignature(method, targetDesc);
        try {
            String delegate = addBodyMethod((CtClassType) declaring, classFile, method);
            if (isStatic) {
                code.addInvokestatic(Bytecode.THIS, delegate, targetDesc);
            } else {
                // The copy is private, so an instance call uses invokespecial, which reaches
                // exactly this class's copy without virtual dispatch.
                code.addInvokespecial(Bytecode.THIS, delegate, targetDesc);
            }
            compileReturn(code, returnType);
            // The stack size is the larger of two values: what the parameter list needs, and what
            // the constant parameter needs plus two.
            return Math.max(deltaStack, 2 + maxStack);
        } catch (BadBytecode e) {
            throw new CannotCompileException(e);
        }
    }

    public static Bytecode makeBody(CtClass declaring, ClassFile classFile, CtMethod method, CtClass[] paramTypes, CtClass returnType, CtMethod.ConstParameter constParam) throws CannotCompileException {
        // Whether the method is static comes from the wrapped method, and wrapped copies its
        // modifiers onto the wrapper, so the two agree.
        boolean isStatic = Modifier.isStatic(method.getModifiers());
        Bytecode code = new Bytecode(classFile.getConstPool(), 0, 0);
        code.setMaxStack(makeBody0(declaring, classFile, method, isStatic, paramTypes, returnType, constParam, code));
        // Locals are sized from the parameters, plus the this slot for an instance method.
        code.setMaxLocals(isStatic, paramTypes, 0);
        return code;
    }

    public static CtMethod wrapped(CtClass returnType, String name, CtClass[] paramTypes, CtClass[] exceptionTypes, CtMethod method, CtMethod.ConstParameter constParam, CtClass declaring) throws CannotCompileException {
        CtMethod wrapper = new CtMethod(returnType, name, paramTypes, declaring);
        wrapper.setModifiers(method.getModifiers());
        try {
            wrapper.setExceptionTypes(exceptionTypes);
        } catch (NotFoundException e) {
            throw new CannotCompileException(e);
        }
        Bytecode actual = makeBody(declaring, declaring.getClassFile2(), method, paramTypes, returnType, constParam);
        wrapper.getMethodInfo2().setCodeAttribute(actual.toCodeAttribute());
        return wrapper;
    }
}
