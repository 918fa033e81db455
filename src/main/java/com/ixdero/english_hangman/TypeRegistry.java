package com.ixdero.english_hangman;

/**
 * Global type and function tables. initTypes must finish before any of these fields is read.
 */
abstract class TypeRegistry {
   static Argument[] typeTable = null;
   static TypeFactory typeFactory = null;
   static Argument boolType = null;
   static Argument intType = null;
   static Argument floatType = null;
   static Argument stringType = null;
   static BaseNode[] functions = null;
   static int initResult = 0;
   static Argument unknownType = null;

   public static Argument typeOf(Object value) {
      return typeFactory.typeOf(value);
   }

   public static int initTypes() {
      // All fourteen types are created before any initMembers call, because members look up other
      // types. For example, ValueType needs floatType set by slot 3.
      typeTable = new Argument[14];
      typeTable[0] = new CerberusObjectType().create();
      typeTable[1] = new BoolObjectType().create();
      typeTable[2] = new IntObjectType().create();
      typeTable[3] = new FloatObjectType().create();
      typeTable[4] = new StringObjectType().create();
      typeTable[5] = new ArrayObjectType().create();
      typeTable[6] = new ExceptionRegistry().create();
      typeTable[7] = new AssertExceptionType().create();
      typeTable[8] = new ConcurrentModificationNode().create();
      typeTable[9] = new RuntimeExceptionType().create();
      typeTable[10] = new IndexExceptionType().create();
      typeTable[11] = new NullObjectExceptionType().create();
      typeTable[12] = new ArgumentExceptionType().create();
      typeTable[13] = new FormatExceptionType().create();
      typeTable[0].initMembers();
      typeTable[1].initMembers();
      typeTable[2].initMembers();
      typeTable[3].initMembers();
      typeTable[4].initMembers();
      typeTable[5].initMembers();
      typeTable[6].initMembers();
      typeTable[7].initMembers();
      typeTable[8].initMembers();
      typeTable[9].initMembers();
      typeTable[10].initMembers();
      typeTable[11].initMembers();
      typeTable[12].initMembers();
      typeTable[13].initMembers();
      // Functions are built after members. UnboxIntType reads typeTable[0] and intType at
      // creation.
      functions = new BaseNode[12];
      functions[0] = new BoxBoolNode().create();
      functions[1] = new BoxIntNode().create();
      functions[2] = new BoxFloatNode().create();
      functions[3] = new BoxStringInstruction().create();
      functions[4] = new UnboxBoolInstruction().create();
      functions[5] = new UnboxIntType().create();
      functions[6] = new UnboxFloatNode().create();
      functions[7] = new UnboxStringNode().create();
      functions[8] = new DebugLogNode().create();
      functions[9] = new DebugStopType().create();
      functions[10] = new PrintRegistration().create();
      functions[11] = new CerberusErrorType().create();
      // typeFactory is assigned last, so typeOf called earlier would dereference null.
      typeFactory = new DefaultTypeFactory().create();
      return 0;
   }
}
