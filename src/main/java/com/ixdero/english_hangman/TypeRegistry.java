package com.ixdero.english_hangman;

/**
 * Global type and operator tables. initTypes must finish before any of these fields is read.
 */
abstract class TypeRegistry {
   static Argument[] typeTable = null;
   static TypeFactory typeFactory = null;
   static Argument stringType = null;
   static Argument unboxIntType = null;
   static Argument floatObjectType = null;
   static Argument booleanType = null;
   static BaseNode[] operatorTypes = null;
   static int typeCounter = 0;
   static Argument nullType = null;

   public static Argument boxValue(Object value) {
      return typeFactory.typeOf(value);
   }

   public static int initTypes() {
      // All fourteen types are created before any initMembers call, because members look up other
      // types. For example, ValueType needs floatObjectType set by slot 3.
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
      // Operators are built after members. UnboxIntType reads typeTable[0] and unboxIntType at
      // creation.
      operatorTypes = new BaseNode[12];
      operatorTypes[0] = new BoxBoolNode().create();
      operatorTypes[1] = new BoxIntNode().create();
      operatorTypes[2] = new BoxFloatNode().create();
      operatorTypes[3] = new BoxStringInstruction().create();
      operatorTypes[4] = new UnboxBoolInstruction().create();
      operatorTypes[5] = new UnboxIntType().create();
      operatorTypes[6] = new UnboxFloatNode().create();
      operatorTypes[7] = new UnboxStringNode().create();
      operatorTypes[8] = new DebugLogNode().create();
      operatorTypes[9] = new DebugStopType().create();
      operatorTypes[10] = new PrintRegistration().create();
      operatorTypes[11] = new CerberusErrorType().create();
      // typeFactory is assigned last, so boxValue called earlier would dereference null.
      typeFactory = new DefaultTypeFactory().create();
      return 0;
   }
}
