/*
 * Builds a datasource driver component: the constructor describes six functions by index,
 * initComponent registers them and fills the this and variables scopes with the driver class,
 * bundle name, DSN template, default host and port and a fields array, and udfCall runs each
 * function body by that same index. The index given to each UDFPropertiesImpl, the key at the same
 * position in keys and the matching case in udfCall must stay aligned, so adding or reordering a
 * function means changing all three. initKeys has to run before the descriptors are built because
 * the equals argument list reads keys[17]. getFields returns what initialization stored.
 */
package admin.dbdriver;

import javax.servlet.jsp.tagext.BodyContent;

import lucee.runtime.CIPage;
import lucee.runtime.ComponentImpl;
import lucee.runtime.ComponentPageImpl;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.arrays.Array_;
import lucee.runtime.functions.string.FindNoCase;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.struct.LiteralStruct;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.functions.struct.StructKeyExists;
import lucee.runtime.functions.struct.Struct_;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection;
import lucee.runtime.type.FunctionArgument;
import lucee.runtime.type.FunctionArgumentImpl;
import lucee.runtime.type.FunctionValueImpl;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.UDFPropertiesImpl;
import lucee.runtime.type.scope.Variables;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.writer.BodyContentUtil;

public final class jtds_cfc$cf extends ComponentPageImpl {
   private final ImportDefintion[] imports;
   private Collection.Key[] keys;
   private CIPage[] subs;

   /**
    * Each descriptor pairs a function name with the index that udfCall switches on. The equals
    * descriptor declares two required arguments of type any, className and dsn, and the others
    * take none.
    */
   public jtds_cfc$cf(PageSource ps) {
      this.initKeys();
      this.imports = new ImportDefintion[0];
      this.udfs = new UDFProperties[6];
      this.udfs[0] = new UDFPropertiesImpl(this, ps, 17, 19, new FunctionArgument[0], 0, "customParameterSyntax", (short)8, null, false, 1);
      this.udfs[1] = new UDFPropertiesImpl(this, ps, 21, 25, new FunctionArgument[0], 1, "onBeforeUpdate", (short)15, null, false, 1);
      this.udfs[2] = new UDFPropertiesImpl(this, ps, 27, 30, new FunctionArgument[0], 2, "getFields", (short)1, null, false, 1, null, "", "", "returns array of fields", null, null, null, null, 0, null);
      this.udfs[3] = new UDFPropertiesImpl(this, ps, 32, 35, new FunctionArgument[0], 3, "getName", (short)7, null, false, 1, null, "", "", "returns display name of the driver", null, null, null, null, 0, null);
      this.udfs[4] = new UDFPropertiesImpl(this, ps, 37, 40, new FunctionArgument[0], 4, "getDescription", (short)7, null, false, 1, null, "", "", "returns description for the driver", null, null, null, null, 0, null);
      this.udfs[5] = new UDFPropertiesImpl(this, ps, 42, 49, new FunctionArgument[]{new FunctionArgumentImpl(KeyConstants._className, "any", (short)0, true), new FunctionArgumentImpl(this.keys[17], "any", (short)0, true)}, 5, "equals", (short)2, null, false, 1, null, "", "", "return if String class match this", null, null, null, null, 0, null);
      this.setPageSource(ps);
   }

   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1577727233106L;
   }

   public final long getSourceLength() {
      return 2110L;
   }

   public final long getCompileTime() {
      return 1587643838259L;
   }

   public final int getHash() {
      return -38738195;
   }

   /**
    * Runs the static-constructor hooks inside a pushed body buffer with the variables-scope mode
    * set to 0. The finally restores the previous mode and calls afterStaticConstructor even on
    * failure. A failure flushes the buffer and is rethrown as the unchecked PageRuntimeException
    * because this method declares no checked exceptions.
    */
   public final void staticConstructor(PageContext pc, ComponentImpl comp) {
      Variables tmpscope = null;
      BodyContent bc = pc.pushBody();
      int oldMode = pc.us().setMode(0);

      try {
         tmpscope = comp.beforeStaticConstructor(pc);
      } catch (Throwable t) {
         BodyContentUtil.flushAndPop(pc, bc);
         throw new lucee.runtime.exp.PageRuntimeException(Caster.toPageException(t));
      } finally {
         pc.us().setMode(oldMode);
         comp.afterStaticConstructor(pc, tmpscope);
      }

      BodyContentUtil.flushAndPop(pc, bc);
   }

   /**
    * Creates the ComponentImpl with the names types.Driver and types.IDatasource, then passes the
    * call flag to initComponent as its output argument. A false call therefore only runs comp.init
    * and discards any buffered output.
    */
   public final ComponentImpl newInstance(PageContext pc, String callPath, boolean output, boolean derived, boolean call) throws PageException {
      ComponentImpl comp = new ComponentImpl(this, Boolean.FALSE, false, "types.Driver", "types.IDatasource", "", "", callPath, output, "", false, false, 0, derived, null);
      this.initComponent(pc, comp, call);
      return comp;
   }

   @Override
   public final void initComponent(PageContext pc, ComponentImpl comp, boolean output) throws PageException {
      Variables tmpscope = null;
      // A body buffer is pushed only when the component does not produce output. Otherwise bc
      // stays null, and the pop helpers below are handed that null.
      BodyContent bc = comp.getOutput() ? null : pc.pushBody();
      comp.init(pc, this, output);
      // When output is false, only comp.init runs, so no functions are registered and no
      // this-scope defaults are set.
      if (!output) {
         BodyContentUtil.clearAndPop(pc, bc);
      } else {
         int oldMode = pc.us().setMode(0);

         try {
            // beforeCall returns the scope that afterConstructor gets back in the finally, so the
            // pair runs even if registration, interface checking or an assignment throws.
            tmpscope = comp.beforeCall(pc);
            comp.registerUDF(this.keys[0], this.udfs[0]);
            comp.registerUDF(this.keys[1], this.udfs[1]);
            comp.registerUDF(this.keys[2], this.udfs[2]);
            comp.registerUDF(this.keys[3], this.udfs[3]);
            comp.registerUDF(this.keys[4], this.udfs[4]);
            comp.registerUDF(this.keys[5], this.udfs[5]);
            // Interface checking follows registration, so the six functions are already on the
            // component when it runs.
            comp.checkInterface(pc, this);
            pc.write("\n\t");
            // These assignments run on every initialization and write into the this scope:
            // className, bundleName and a DSN template whose {host}, {port} and {database}
            // placeholders are stored literally.
            pc.set(pc.touch(pc.us(), KeyConstants._THIS), KeyConstants._CLASSNAME, "net.sourceforge.jtds.jdbc.Driver");
            pc.write("\n\t");
            pc.set(pc.touch(pc.us(), KeyConstants._THIS), this.keys[6], "jtds");
            pc.write("\n\t");
            pc.set(pc.touch(pc.us(), KeyConstants._THIS), this.keys[7], "jdbc:jtds:sqlserver://{host}:{port}/{database}");
            pc.write("\n\t\t\n\t");
            // this.type.port takes the current value of this.TYPE_FREE, read through thisTouch, so
            // that key must be readable from this at this point.
            pc.set(pc.touch(pc.touch(pc.us(), KeyConstants._THIS), KeyConstants._TYPE), this.keys[8], pc.get(((PageContextImpl)pc).thisTouch(), this.keys[9]));
            pc.write("\n\t");
            pc.set(pc.touch(pc.touch(pc.us(), KeyConstants._THIS), KeyConstants._VALUE), this.keys[10], "localhost");
            pc.write("\n\t");
            // The default port 1433 is stored as a Double; the default host is the string
            // localhost.
            pc.set(pc.touch(pc.touch(pc.us(), KeyConstants._THIS), KeyConstants._VALUE), this.keys[8], Caster.toDouble(1433.0D));
            pc.write("\n\t\n\t\n\t");
            // variables.fields holds a one-element array built by calling the function named field
            // with the label Charset, the name charset, an empty default, a false flag and a
            // description. getFields returns this array.
            pc.us().set(this.keys[11], Array_.call(pc, new Object[]{pc.getFunction(pc.us(), KeyConstants._FIELD, new Object[]{"Charset", "charset", "", Boolean.FALSE, "(default - the character set the server was installed with) Very important setting, determines the byte value to character mapping for CHAR/VARCHAR/TEXT values. Applies for characters from the extended set (codes 128-255). For NCHAR/NVARCHAR/NTEXT values doesn't have any effect since these are stored using Unicode."})}));
            pc.write("\n\t");
            // variables.data starts as an empty struct on each initialization.
            pc.us().set(KeyConstants._DATA, Struct_.call(pc, new Object[0]));
            pc.write("\n\t\n    \n\t");
            pc.write("\n\t\n\t");
            pc.write("\n    \n\t");
            pc.write("\n\t\n\t");
            pc.write("\n\t\n\t");
            pc.write("\n\n\t");
            pc.write("\n\t\n");
         } catch (Throwable t) {
            BodyContentUtil.flushAndPop(pc, bc);
            throw Caster.toPageException(t);
         } finally {
            pc.us().setMode(oldMode);
            comp.afterConstructor(pc, tmpscope);
         }

         // On success the whitespace written above is discarded by clearing the buffer.
         BodyContentUtil.clearAndPop(pc, bc);
      }
   }

   /**
    * Dispatches on the index that each descriptor received in the constructor. The leading writes
    * are whitespace from the function bodies.
    */
   public final Object udfCall(PageContext pc, UDF udf, int udfIndex) throws Throwable {
      switch (udfIndex) {
         case 0:
            pc.write("\n\t\t");
            // customParameterSyntax returns a struct with leading delimiter ';', delimiter ';' and
            // separator '='.
            return LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(this.keys[12], ";"), FunctionValueImpl.newInstance(this.keys[13], ";"), FunctionValueImpl.newInstance(this.keys[14], "=")});
         case 1:
            pc.write("\n\t\t");
            // drop an empty custom charset before saving
            if (StructKeyExists.call(pc, Caster.toStruct(pc.formScope()), this.keys[15]) && Operator.compare(Len.call(pc, pc.formScope().get(this.keys[16])), 0.0D) == 0) {
               pc.write("\n        \t");
               StructDelete.call(pc, Caster.toStruct(pc.formScope()), "custom_charset", false);
               pc.write("\n        ");
            }

            pc.write("\n\t");
            // onBeforeUpdate produces no value, so break falls through to the null return.
            break;
         case 2:
            pc.write("\n\t\t");
            // getFields returns whatever variables.fields holds at call time.
            return pc.us().get(this.keys[11]);
         case 3:
            pc.write("\n\t\t");
            return "jTDS (MSSQL,Sybase)";
         case 4:
            pc.write("\n\t\t");
            return "jTDS is an open source 100% pure Java (type 4) JDBC 3.0 driver for Microsoft SQL Server (6.5, 7, 2000, 2005, 2008 and 2012) and Sybase Adaptive Server Enterprise (10, 11, 12 and 15).";
         case 5:
            pc.write("\n\t\t\n\t\t");
            return Caster.toBoolean(Operator.compare(pc.get(((PageContextImpl)pc).thisTouch(), KeyConstants._CLASSNAME), pc.argumentsScope().get(KeyConstants._CLASSNAME)) == 0 && Caster.toBooleanValue(FindNoCase.call(pc, "sqlserver", Caster.toString(pc.argumentsScope().get(this.keys[7])))));
         default:
            break;
      }

      return null;
   }

   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   /**
    * No function here declares a default, so every branch hands defaultValue back unchanged.
    */
   public final Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
      if (udfIndex == 0) {
         return defaultValue;
      } else if (udfIndex == 1) {
         return defaultValue;
      } else if (udfIndex == 2) {
         return defaultValue;
      } else if (udfIndex == 3) {
         return defaultValue;
      } else if (udfIndex == 4) {
         return defaultValue;
      } else {
         if (udfIndex == 5) {
            if (argIndex == 0) {
               return defaultValue;
            }

            if (argIndex == 1) {
               return defaultValue;
            }
         }

         return defaultValue;
      }
   }

   /**
    * A key's position in this array is the index used elsewhere. Positions 0 to 5 are the function
    * names, 6 to 11 the keys set during initialization, 12 to 14 the parameter-syntax keys, 15 and
    * 16 the form field checked by onBeforeUpdate, and 17 the second equals argument.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("CUSTOMPARAMETERSYNTAX"), KeyImpl.intern("ONBEFOREUPDATE"), KeyImpl.intern("GETFIELDS"), KeyImpl.intern("GETNAME"), KeyImpl.intern("GETDESCRIPTION"), KeyImpl.intern("EQUALS"), KeyImpl.intern("BUNDLENAME"), KeyImpl.intern("DSN"), KeyImpl.intern("PORT"), KeyImpl.intern("TYPE_FREE"), KeyImpl.intern("HOST"), KeyImpl.intern("FIELDS"), KeyImpl.intern("LEADINGDELIMITER"), KeyImpl.intern("DELIMITER"), KeyImpl.intern("SEPARATOR"), KeyImpl.intern("custom_charset"), KeyImpl.intern("CUSTOM_CHARSET"), KeyImpl.intern("dsn")};
   }
}
