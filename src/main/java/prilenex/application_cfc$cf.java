/*
 * Defines the Lucee application component: building it fills the this scope with application,
 * client and session settings, and it supplies six lifecycle handlers. The constructor interns the
 * key table first, then builds six UDF property sets. Each set's index matches the key registered
 * for it in initComponent and the branch of udfCall that holds its body. newInstance creates the
 * component and hands it to initComponent, which registers the handlers and derives the
 * application name from the request's Host header. onRequestStart reads the this-scope values
 * shortName and dbDev, so initComponent must have run its body before any request handler
 * executes.
 */
package prilenex;

import javax.servlet.jsp.tagext.BodyContent;

import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.ComponentImpl;
import lucee.runtime.ComponentPageImpl;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.arrays.ArrayIsDefined;
import lucee.runtime.functions.dateTime.CreateTimeSpan;
import lucee.runtime.functions.file.FileExists;
import lucee.runtime.functions.list.ListToArray;
import lucee.runtime.functions.other.GetHTTPRequestData;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.system.CFFunction;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.FunctionArgument;
import lucee.runtime.type.FunctionArgumentLight;
import lucee.runtime.type.FunctionValueImpl;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.StructImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.UDFPropertiesImpl;
import lucee.runtime.type.scope.Variables;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.writer.BodyContentUtil;

public final class application_cfc$cf
  extends ComponentPageImpl
{
  /**
   * Always empty; getImportDefintions returns its own new empty array rather than this field.
   */
  private final ImportDefintion[] imports;
  /**
   * Interned key table filled by initKeys; every lookup in this class reaches it by fixed index,
   * so its order must not change.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;
  
  public application_cfc$cf(PageSource ps)
  {
    // Must run first, because the argument definitions below read keys[32] to keys[35].
    initKeys();
    this.imports = new ImportDefintion[0];
    // Slot i holds the handler whose key is keys[i] and whose body is case i of udfCall. Argument
    // lists: onRequestStart, onAbort and onMissingTemplate take a targetPage string, onError takes
    // an Error struct and an eventName string, onDebug takes a debuggingData struct, and
    // onRequestEnd takes none.
    this.udfs = new UDFProperties[6];
    this.udfs[0] = new UDFPropertiesImpl(this, ps, 43, 60, new FunctionArgument[] { new FunctionArgumentLight(this.keys[32], "string", (short)7) }, 0, "onRequestStart", (short)2, null, true, 1);
    this.udfs[1] = new UDFPropertiesImpl(this, ps, 62, 65, new FunctionArgument[0], 1, "onRequestEnd", (short)15, null, true, 1);
    this.udfs[2] = new UDFPropertiesImpl(this, ps, 73, 91, new FunctionArgument[] { new FunctionArgumentLight(this.keys[33], "struct", (short)8), new FunctionArgumentLight(this.keys[34], "string", (short)7) }, 2, "onError", (short)15, null, true, 1);
    this.udfs[3] = new UDFPropertiesImpl(this, ps, 93, 96, new FunctionArgument[] { new FunctionArgumentLight(this.keys[32], "string", (short)7) }, 3, "onAbort", (short)15, null, true, 1);
    this.udfs[4] = new UDFPropertiesImpl(this, ps, 98, 101, new FunctionArgument[] { new FunctionArgumentLight(this.keys[35], "struct", (short)8) }, 4, "onDebug", (short)15, null, true, 1);
    this.udfs[5] = new UDFPropertiesImpl(this, ps, 103, 106, new FunctionArgument[] { new FunctionArgumentLight(this.keys[32], "string", (short)7) }, 5, "onMissingTemplate", (short)15, null, true, 1);
    
    setPageSource(ps);
  }
  
  public final long getVersion()
  {
    return -3667992527742311643L;
  }
  
  public final ImportDefintion[] getImportDefintions()
  {
    return new ImportDefintion[0];
  }
  
  public final long getSourceLastModified()
  {
    return 1584325956335L;
  }
  
  public final long getSourceLength()
  {
    return 3371L;
  }
  
  public final long getCompileTime()
  {
    return 1586426608962L;
  }
  
  public final int getHash()
  {
    return -1453193229;
  }
  
  /**
   * Nothing runs between the before and after hooks, so this only pushes a body buffer and
   * restores the output mode. On failure it flushes the buffer and rethrows the error wrapped as
   * an unchecked page exception.
   */
  public final void staticConstructor(PageContext pcx, ComponentImpl cfc)
  {
    Variables original = null;
    BodyContent bc = pcx.pushBody();int oldMode = pcx.us().setMode(0);
    try
    {
      original = cfc.beforeStaticConstructor(pcx);
    }
    catch (Throwable t)
    {
      BodyContentUtil.flushAndPop(pcx, bc);throw new lucee.runtime.exp.PageRuntimeException(Caster.toPageException(t));
    }
    finally
    {
      pcx.us().setMode(oldMode);
      cfc.afterStaticConstructor(pcx, original);
    }
    BodyContentUtil.flushAndPop(pcx, bc);
  }
  
  /**
   * Attaches a metadata struct carrying the component hint and passes top through as callInit.
   * When top is false, the component is only initialised and none of the settings below are
   * applied.
   */
  public final ComponentImpl newInstance(PageContext pcx, String callPath, boolean isExtendedComponent, boolean isImplementedComponent, boolean top)
    throws PageException
  {
    ComponentPageImpl page = this;
    
    StructImpl meta = new StructImpl();
    meta.setEL("hint", "Example Studios\r\nUnification Wars - Classic\r\nCopyright (c) 2019\r\nDesigned by Sample Author");
    
    ComponentImpl cfc = new ComponentImpl(page, null, false, "", "", "", "", callPath, isExtendedComponent, "", false, false, 0, isImplementedComponent, meta);
    
    initComponent(pcx, cfc, top);
    
    return cfc;
  }
  
  public final void initComponent(PageContext pcx, ComponentImpl cfc, boolean callInit)
    throws PageException
  {
    Variables original = null;
    // With output disabled, generated text is captured in a pushed buffer, which is discarded on
    // success and flushed on error; with output enabled bc stays null.
    BodyContent bc = cfc.getOutput() ? null : pcx.pushBody();
    cfc.init(pcx, this, callInit);
    if (!callInit) { BodyContentUtil.clearAndPop(pcx, bc);return;
    }
    int oldMode = pcx.us().setMode(0);
    try
    {
      original = cfc.beforeCall(pcx);
      
      cfc.registerUDF(this.keys[0], this.udfs[0]);
      cfc.registerUDF(this.keys[1], this.udfs[1]);
      cfc.registerUDF(this.keys[2], this.udfs[2]);
      cfc.registerUDF(this.keys[3], this.udfs[3]);
      cfc.registerUDF(this.keys[4], this.udfs[4]);
      cfc.registerUDF(this.keys[5], this.udfs[5]);
      
      cfc.checkInterface(pcx, this);
      
      // The order of steps matters: appName and version are set before the name is built from them
      // below.
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[6], "Prilenex - Classic");
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), KeyConstants._VERSION, ConstantsDouble._2);
      // short name is the first label of the request's host header
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[7], pcx.get(ListToArray.call(pcx, Caster.toString(pcx.get(pcx.getCollection(GetHTTPRequestData.call(pcx), KeyConstants._headers), KeyConstants._host)), "."), KeyConstants._1));
      // dbDev becomes a struct keyed "0" and "1"; onRequestStart picks an entry with its dev flag.
      pcx.set(pcx.touch(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[8]), KeyConstants._0, "gcc");
      pcx.set(pcx.touch(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[8]), KeyConstants._1, "gccd");
      
      // serverMax becomes 5 and timeout becomes 180.
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[9], ConstantsDouble._5);
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[10], Caster.toDouble(180.0D));
      
      // The tag instance comes from the page context's pool and goes back in the finally block,
      // even when doEndTag asks to skip the page and an abort is thrown.
      Setting setting = (Setting)((PageContextImpl)pcx).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/prilenex/Application.cfc:16");
      try {
        setting.hasBody(false);
        setting.setShowdebugoutput(false);
        setting.doStartTag();
        if (setting.doEndTag() == Tag.SKIP_PAGE) { throw Abort.newInstance(Abort.SCOPE_PAGE);
        }
      } finally {
        ((PageContextImpl)pcx).reuse(setting);
      }
      // The sameFormFieldsAsArray flag is 0, while the URL-fields-as-array and client-management
      // flags are 1.
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[11], ConstantsDouble._0);
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[12], ConstantsDouble._1);
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[13], ConstantsDouble._1);
      
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[14], "memory");
      // CreateTimeSpan takes days, hours, minutes and seconds, so the client timeout is 180 days,
      // the session timeout below is 30 minutes and the application timeout is 12 hours.
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[15], CreateTimeSpan.call(pcx, 180.0D, 0.0D, 0.0D, 0.0D));
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[16], ConstantsDouble._1);
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[17], ConstantsDouble._1);
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[18], ConstantsDouble._1);
      
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[19], "memory");
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[20], CreateTimeSpan.call(pcx, 0.0D, 0.0D, 30.0D, 0.0D));
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[21], "cfml");
      
      // Built from this.shortName and this.version: for Host "ucc.example.org", ListToArray gives
      // ucc, example, org; element 1 is "ucc", and the name becomes "Prilenexucc-2".
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), KeyConstants._NAME, "Prilenex" + 
        Caster.toString(pcx.get(((PageContextImpl)pcx).thisTouch(), this.keys[7])) + "-" + Caster.toString(
        pcx.get(((PageContextImpl)pcx).thisTouch(), KeyConstants._VERSION)));
      
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[22], 
        CreateTimeSpan.call(pcx, 0.0D, 12.0D, 0.0D, 0.0D)); }
    catch (Throwable t)
    {
      // Any failure, including an abort thrown by cfsetting, is flushed to output and rethrown as
      // a PageException; the finally block still restores the mode and runs afterConstructor.
      BodyContentUtil.flushAndPop(pcx, bc);throw Caster.toPageException(t);
    }
    finally
    {
      pcx.us().setMode(oldMode);
      cfc.afterConstructor(pcx, original);
    }
    BodyContentUtil.clearAndPop(pcx, bc);
  }
  
  /**
   * Runs the body of the handler at functionIndex. onRequestStart (0) returns true. Index 1
   * (onRequestEnd) and index 4 (onDebug) have no case, so they do nothing and return null, like
   * the other handlers.
   */
  public final Object udfCall(PageContext pcx, UDF udf, int functionIndex) throws Throwable
  {
    switch (functionIndex)
    {
    case 0: 
      // dev flag: 0 on the "ucc" host, 1 elsewhere; also selects the datasource
      if (Operator.compare(pcx.get(((PageContextImpl)pcx).thisTouch(), this.keys[7]), "ucc") == 0) { pcx.applicationScope().set(this.keys[23], ConstantsDouble._0);
      } else {
        pcx.applicationScope().set(this.keys[23], ConstantsDouble._1);
      }
      
      // ds_uc and ds both receive the short name, so on host "ucc.example.org" both hold "ucc".
      pcx.applicationScope().set(this.keys[24], pcx.get(((PageContextImpl)pcx).thisTouch(), this.keys[7]));
      
      // The dev flag is stringified to a key: on the ucc host dev is 0, so ds_gc and ds_do both
      // read dbDev["0"], which is "gcc"; on other hosts both get "gccd".
      pcx.applicationScope().set(this.keys[25], pcx.get(pcx.getCollection(((PageContextImpl)pcx).thisTouch(), this.keys[8]), KeyImpl.init(Caster.toString(pcx.applicationScope().get(this.keys[23])))));
      
      pcx.applicationScope().set(this.keys[26], pcx.get(pcx.getCollection(((PageContextImpl)pcx).thisTouch(), this.keys[8]), KeyImpl.init(Caster.toString(pcx.applicationScope().get(this.keys[23])))));
      
      pcx.applicationScope().set(this.keys[27], pcx.applicationScope().get(this.keys[24]));
      
      Setting setting = (Setting)((PageContextImpl)pcx).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/prilenex/Application.cfc:54");
      try {
        setting.hasBody(false);
        // From here on, only text inside cfoutput reaches the response for the rest of the
        // request.
        setting.setEnablecfoutputonly(Boolean.TRUE);
        setting.doStartTag();
        if (setting.doEndTag() == Tag.SKIP_PAGE) { throw Abort.newInstance(Abort.SCOPE_PAGE);
        }
      } finally {
        ((PageContextImpl)pcx).reuse(setting);
      }
      
      // include the controller named by url.F, if it exists
      if (ParameterExists.call(pcx, "url.F") && 
        !Caster.toString(pcx.urlScope().get(KeyConstants._F)).contains("..") && 
        FileExists.call(pcx, "Modules\\Controllers\\" + Caster.toString(pcx.urlScope().get(KeyConstants._F)) + ".cfc")) {
        // For a URL with F=Home this includes Modules\Controllers\Home.cfc. The include is skipped
        // when F is absent, contains "..", or names no existing file.
        pcx.doInclude("Modules\\Controllers\\" + Caster.toString(pcx.urlScope().get(KeyConstants._F)) + ".cfc", false);
      }
      return true;
    case 5: 
      // The target page is HTML-escaped before it is written after the "missing:" prefix.
      WriteOutput.call(pcx, "missing:" + HTMLEditFormat.call(pcx, Caster.toString(pcx.us().get(this.keys[31]))));break;
    case 3: 
      // Calls the dump function through the generic function invoker, passing its file, name and
      // mapping as named attributes and the abort message as the value to dump.
      CFFunction.call(pcx, new Object[] { FunctionValueImpl.newInstance(KeyConstants.___filename, "dump.cfm"), FunctionValueImpl.newInstance(KeyConstants.___name, "dump"), FunctionValueImpl.newInstance(KeyConstants.___isweb, Boolean.FALSE), FunctionValueImpl.newInstance(KeyConstants.___mapping, "/mapping-function"), "request " + Caster.toString(pcx.us().get(this.keys[31])) + " ended with a abort!" });
      break;
    case 2: 
      // Starts this.pageOutput with the HTML-escaped error message; the trace loop below
      // concatenates onto it.
      pcx.set(pcx.touch(pcx.us(), KeyConstants._THIS), this.keys[28], "<span style=\"color: red; font-weight:bold;\">Message: </span>" + 
        HTMLEditFormat.call(pcx, Caster.toString(pcx.get(pcx.us().getCollection(KeyConstants._ERROR), KeyConstants._MESSAGE))) + "</span><br><br>");
      String message = Caster.toString(pcx.get(((PageContextImpl)pcx).thisTouch(), this.keys[28]));
      
      pcx.us().set(KeyConstants._I, ConstantsDouble._1);
      
      // Walks Error.tagContext from index 1 while an element exists. For two context entries, i
      // takes the values 1 and 2 and the loop stops at 3; an empty tagContext adds no traces.
      while (ArrayIsDefined.call(pcx, Caster.toArray(pcx.get(pcx.us().getCollection(KeyConstants._ERROR), this.keys[29])), Caster.toDoubleValue(pcx.us().get(KeyConstants._I)))) {
        Operator.unaryPreConcat((Collection)((PageContextImpl)pcx).thisGet(), this.keys[28], "<h4 style=\"font-weight: bold; color: red;\">Trace " + 
          Caster.toString(pcx.us().get(KeyConstants._I)) + 
          "<br><span style=\"font-size: 1.1em; color: white; padding: 0 0;\">" + 
          "<br><span style=\"color: red; font-weight:bold;\">Location: </span>" + 
          HTMLEditFormat.call(pcx, Caster.toString(pcx.get(pcx.getCollection(pcx.getCollection(pcx.us().getCollection(KeyConstants._ERROR), this.keys[29]), KeyImpl.init(Caster.toString(pcx.us().get(KeyConstants._I)))), KeyConstants._template))) + "<br>" + "<span style=\"color: red; font-weight:bold;\">Line: </span>" + 
          Caster.toString(pcx.get(pcx.getCollection(pcx.getCollection(pcx.us().getCollection(KeyConstants._ERROR), this.keys[29]), KeyImpl.init(Caster.toString(pcx.us().get(KeyConstants._I)))), KeyConstants._line)) + "<br>" + "<span style=\"color: red; font-weight:bold;\">Raw Trace: </span>" + 
          HTMLEditFormat.call(pcx, Caster.toString(pcx.get(pcx.getCollection(pcx.getCollection(pcx.us().getCollection(KeyConstants._ERROR), this.keys[29]), KeyImpl.init(Caster.toString(pcx.us().get(KeyConstants._I)))), KeyConstants._Raw_Trace))) + "</span>" + 
          "<br><br>");
        // Raises i by 1 in the variables scope, which the loop condition rereads.
        Operator.unaryPoPl(pcx, KeyConstants._I, 1.0D);
      }
      
      // iHasRunFlag is set to 1 after the trace loop finishes.
      pcx.us().set(this.keys[30], ConstantsDouble._1);
      
      WriteOutput.call(pcx, message);break;
    }
    return null;
  }
  
  /**
   * The component holds no thread bodies, so there is nothing to run.
   */
  public final void threadCall(PageContext pc, int threadIndex)
    throws Throwable
  {}
  
  /**
   * Each branch, and the final fallback, returns the supplied defaultValue unchanged, so no
   * handler argument gets a computed default.
   */
  public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue)
  {
    if (((functionIndex == 0 ? 1 : 0) != 0) && ((argumentIndex == 0 ? 1 : 0) != 0)) {
      return defaultValue;
    }
    if (((functionIndex == 1 ? 1 : 0) != 0) || 
      ((functionIndex == 2 ? 1 : 0) != 0) && (
      ((argumentIndex == 0 ? 1 : 0) != 0) || ((argumentIndex == 1 ? 1 : 0) != 0))) {
      return defaultValue;
    }
    
    if (((functionIndex == 3 ? 1 : 0) != 0) && ((argumentIndex == 0 ? 1 : 0) != 0)) {
      return defaultValue;
    }
    
    if (((functionIndex == 4 ? 1 : 0) != 0) && ((argumentIndex == 0 ? 1 : 0) != 0)) {
      return defaultValue;
    }
    
    if (((functionIndex == 5 ? 1 : 0) != 0) && ((argumentIndex == 0 ? 1 : 0) != 0)) {
      return defaultValue;
    }
    
    return defaultValue;
  }
  
  private final void initKeys()
  {
    // Indices 0 to 5 name the handlers, 6 to 22 the this-scope settings, 23 to 27 the
    // application-scope values, 28 to 31 the handler locals, and 32 to 35 the argument names.
    // Inserting an entry shifts every index used above.
    this.keys = new Collection.Key[] { KeyImpl.intern("ONREQUESTSTART"), KeyImpl.intern("ONREQUESTEND"), KeyImpl.intern("ONERROR"), KeyImpl.intern("ONABORT"), KeyImpl.intern("ONDEBUG"), KeyImpl.intern("ONMISSINGTEMPLATE"), KeyImpl.intern("APPNAME"), KeyImpl.intern("SHORTNAME"), KeyImpl.intern("DBDEV"), KeyImpl.intern("SERVERMAX"), KeyImpl.intern("TIMEOUT"), KeyImpl.intern("SAMEFORMFIELDSASARRAY"), KeyImpl.intern("SAMEURLFIELDSASARRAY"), KeyImpl.intern("CLIENTMANAGEMENT"), KeyImpl.intern("CLIENTSTORAGE"), KeyImpl.intern("CLIENTTIMEOUT"), KeyImpl.intern("SETCLIENTCOOKIES"), KeyImpl.intern("SETDOMAINCOOKIES"), KeyImpl.intern("SESSIONMANAGEMENT"), KeyImpl.intern("SESSIONSTORAGE"), KeyImpl.intern("SESSIONTIMEOUT"), KeyImpl.intern("SESSIONTYPE"), KeyImpl.intern("APPLICATIONTIMEOUT"), KeyImpl.intern("DEV"), KeyImpl.intern("DS_UC"), KeyImpl.intern("DS_GC"), KeyImpl.intern("DS_DO"), KeyImpl.intern("DS"), KeyImpl.intern("PAGEOUTPUT"), KeyImpl.intern("TAGCONTEXT"), KeyImpl.intern("IHASRUNFLAG"), KeyImpl.intern("TARGETPAGE"), KeyImpl.intern("targetPage"), KeyImpl.intern("Error"), KeyImpl.intern("eventName"), KeyImpl.intern("debuggingData") };
  }
}
