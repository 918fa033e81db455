/*
 * Checks the type registry that starting a GameRun fills in: fourteen types in a fixed order, a
 * superclass link, the bool and string shortcuts, and that every field, method, constructor and
 * operator has its types resolved. A second test checks the name fields an XML error carries and
 * the message raised for a shader identifier with a letter outside ASCII.
 */
package com.ixdero.english_hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reflection registry that Config.initialize builds, and the names and messages of the game's exceptions. */
@RunWith(RobolectricTestRunner.class)
public class TypeRegistryTest {

    @Test
    public void startBuildsEveryTypeAndOperator() {
        new GameRun();
        String[] names = {"cerberus.lang.Object", "cerberus.boxes.BoolObject", "cerberus.boxes.IntObject",
                "cerberus.boxes.FloatObject", "cerberus.boxes.StringObject", "cerberus.lang.Throwable",
                "diddy.exception.DiddyException", "diddy.exception.AssertException",
                "diddy.exception.ConcurrentModificationException", "diddy.exception.RuntimeException",
                "diddy.exception.IndexOutOfBoundsException", "diddy.exception.NullPointerException",
                "diddy.exception.IllegalArgumentException", "diddy.exception.FormatException"};
        // Entries are checked by position, so the order matters: index 6 must be DiddyException
        // and index 13 FormatException, whose superclass is index 6.
        assertEquals(names.length, TypeRegistry.typeTable.length);
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], TypeRegistry.typeTable[i].getName());
        }
        assertSame(TypeRegistry.typeTable[6], TypeRegistry.typeTable[13].superClass);
        assertSame(TypeRegistry.typeTable[1], TypeRegistry.boolType);
        assertSame(TypeRegistry.typeTable[4], TypeRegistry.stringType);
        // Members and functions are built after every type, so none refers to a type that was not there yet.
        for (Argument type : TypeRegistry.typeTable) {
            for (TypedNode field : type.fields) {
                assertNotNull(type.name + "." + field.name, field.type);
            }
            for (BaseRequest method : type.methods) {
                assertAllSet(type.name + "." + method.name, method.argTypes);
            }
            for (BaseNode constructor : type.constructors) {
                assertAllSet(type.name + ".new", constructor.argTypes);
            }
        }
        // There must be exactly 12 operators, each with a return type and every argument type set.
        assertEquals(12, TypeRegistry.functions.length);
        for (BaseNode op : TypeRegistry.functions) {
            assertNotNull(op.name, op.returnType);
            assertAllSet(op.name, op.argTypes);
        }
        // The registry's unknown type is named "?".
        assertEquals("?", TypeRegistry.unknownType.getName());
    }

    @Test
    public void exceptionsReportClassNameAndMessage() {
        new GameRun();
        try {
            // An empty attribute name throws XmlException, whose className is DiddyException's
            // registry name and whose simpleName is that name without the package.
            new XmlElement().init().setAttribute("", "x");
            fail();
        } catch (XmlException e) {
            assertEquals("XMLElement.SetAttribute: name must not be empty", e.message);
            assertEquals("diddy.exception.DiddyException", e.className);
            assertEquals("DiddyException", e.simpleName);
        }
        try {
            // é (U+00E9) lies outside ASCII, so normalizing the identifier must fail with a
            // RuntimeException carrying the shader-parse message.
            new ShaderLoader().normalizeIdentifier("b3d_\u00e9");
            fail();
        } catch (RuntimeException e) {
            assertEquals("Shader Parse: Non utf-8 ASCII character detected in identifier b3d_\u00e9", e.getMessage());
        }
    }

    /**
     * The label names the member in the failure message; an empty type array passes.
     */
    private static void assertAllSet(String what, Argument[] types) {
        for (Argument type : types) {
            assertNotNull(what, type);
        }
    }
}
