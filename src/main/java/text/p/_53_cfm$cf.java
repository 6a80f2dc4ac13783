/*
 * Renders an HTML fragment. It first writes a bolded project text taken from the application scope
 * using the url id, followed by a language string. Under a read-only named lock it then reads the
 * application-scoped flag and user id entries for the session's server. When both match, it marks
 * the page variable UWOVERMINDFLAG with 1. That variable then chooses between a message box, a
 * restart path that includes another page when url.CO exists, and a button that reloads this page
 * with co=1. The constructor must fill keys through initKeys before call runs, because call reads
 * keys only by index.
 */
package text.p;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * Compiled LuCeeCFML Page
 */
public final class _53_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[]{ };
	/**
	 * Interned scope keys that call reads by fixed index, so the order in initKeys must stay as it
	 * is.
	 */
	private Collection.Key[] keys;
	
	private CIPage[] subs;
	
// *** PROPERTIES AND CONSTRUCTOR ***
	
	public _53_cfm$cf(PageSource source){
		// Must run before anything calls call, which reads keys[0] through keys[10].
		initKeys();
		udfs=new UDFProperties[]{
		};
		setPageSource(source);
		
	}
	
	/**
	 * Fixed metadata values are returned as constants and never computed at run time.
	 */
	public final long getVersion() { return -3667992527742311643L; }

	public final ImportDefintion[]getImportDefintions() { return new ImportDefintion[]{ }; }

	public final long getSourceLastModified() { return 1587153518251L ; }

	public final long getSourceLength() { return 1738L ; }

	public final long getCompileTime() { return 1587153528014L ; }

	public final int getHash() { return -642782993 ; }

	public final Object call(PageContext pc) throws Throwable {
		// The finally block pairs outputStart with outputEnd even when a write or Evaluate throws.
		pc.outputStart();
		try {
			pc.write("<b>");
			// read the project text straight from the application scope instead of evaluating the url value
			pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_" .concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))))));
			pc.write("</b><br><br>\r\n");
			// Evaluates a variable name built from a prefix plus the page variable XW, so an XW of
			// "en" reads application.langd1175_en.
			pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1175_" .concat(Caster.toString(pc.us().get(keys[0])))})));
			pc.write("\r\n\r\n<br><br><img src=i/w/sp_.gif width=380 height=1><br><div align=center>");
		}
		finally {
			pc.outputEnd();
		}
		pc.write("\r\n\r\n\r\n");
		// Resets the flag to 0 so that the test after the lock reads 1 only when the locked body
		// sets it.
		pc.us().set(keys[1], ConstantsDouble._0);
		pc.write("\r\n");
		// Takes a pooled Lock tag, which the outer finally returns through reuse whatever happens.
		Lock cfLock = (Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/text/p/53.cfm:8");
		try {
			// The lock name is APPLICATIONNAME + "_uw" + session SERVER, so "app" and "3" give
			// "app_uw3".
			cfLock.setName(Caster.toString(pc.applicationScope().get(keys[2])).concat("_uw").concat(Caster.toString(pc.sessionScope().get(keys[3]))));
			cfLock.setType("ReadOnly");
			cfLock.setTimeout("5");
			cfLock.setId("16798");
			int doCfLockStartTag=cfLock.doStartTag();
			// The body runs only when doStartTag does not return SKIP_BODY, and it repeats while
			// doAfterBody returns EVAL_BODY_AGAIN.
			if(doCfLockStartTag!=Tag.SKIP_BODY) {
				pc.initBody(cfLock,doCfLockStartTag);				
				try{
					do {
						pc.write("\r\n\t");
						// Copies application.uwflag<server> into UWFLAG so the test below can
						// compare it.
						pc.us().set(keys[4], Evaluate.call(pc, new Object[]{"application.uwflag" .concat(Caster.toString(pc.sessionScope().get(keys[3])))}));
						pc.write("\r\n\t");
						// The IsDefined guard keeps Evaluate from being asked for an undefined
						// application variable.
						if(IsDefined.call(pc, "application.uw".concat(Caster.toString(pc.sessionScope().get(keys[3]))).concat("_userid"))) {
							pc.write("\r\n\t\t");
							// Both must hold: UWFLAG compares equal to 1, and the stored user id
							// equals the session USERID.
							if((Operator.compare(pc.us().get(keys[4]),1.0)==0?true:false) && (Operator.compare(Evaluate.call(pc, new Object[]{"application.uw" .concat(Caster.toString(pc.sessionScope().get(keys[3]))).concat("_userid")}),pc.sessionScope().get(keys[5]))==0?true:false)?true:false) {
								pc.write("\r\n\t\t\t");
								pc.us().set(keys[1], ConstantsDouble._1);
								pc.write("\r\n\t\t");
							}
							pc.write("\r\n\t");
						}
						pc.write("\r\n");
					}
					 while(cfLock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					
				}
				catch(Throwable catchBlockException){
					cfLock.doCatch(catchBlockException);
				}
				finally {
					// Only a buffered body, meaning a start result other than EVAL_BODY_INCLUDE,
					// was pushed by initBody, so only then is it popped.
					if(doCfLockStartTag!=Tag.EVAL_BODY_INCLUDE) 
						pc.popBody();
					cfLock.doFinally();
				}
			}
			// A SKIP_PAGE result from the end tag stops the rest of the page by throwing Abort.
			if(cfLock.doEndTag()==Tag.SKIP_PAGE)
				throw Abort.newInstance(Abort.SCOPE_PAGE);
		}
		finally {
			((PageContextImpl)pc).reuse(cfLock);
		}
		pc.write("\r\n\r\n");
		if((Operator.compare(pc.us().get(keys[1]),1.0)==0?true:false)) {
			pc.write("\r\n\t");
			pc.outputStart();
			try {
				pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
				pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1176_" .concat(Caster.toString(pc.us().get(keys[0])))})));
				pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}
		else {
			pc.write("\r\n\r\n\r\n");
			if(ParameterExists.call(pc, "url.CO")) {
				pc.write("\r\n\t");
				// Keeps the session user id in TEMP_USERID and sets both client restart flags
				// before the include, so the included page can read them.
				pc.us().set(keys[6], pc.sessionScope().get(keys[5]));
				pc.write("\r\n\t");
				pc.clientScope().set(keys[7], ConstantsDouble._1);
				pc.write("\r\n\t");
				pc.clientScope().set(keys[8], ConstantsDouble._1);
				pc.write("\r\n\t");
				pc.doInclude("../../f_option_race.cfm", false);
				pc.write("\r\n\t");
				// Writes the closing table tags only when the included page did not define
				// RESTARTSUCCESSFULFLAG.
				if(ParameterExists.call(pc, "RESTARTSUCCESSFULFLAG")) {
					pc.write("\r\n\r\n\t");
				}
				else {
					pc.write("\r\n\t\t");
					pc.outputStart();
					try {
						pc.write("</td></tr></table>");
					}
					finally {
						pc.outputEnd();
					}
					pc.write("\r\n\t");
				}
				pc.write("\r\n\r\n");
			}
			else {
				pc.write("\r\n\t");
				pc.outputStart();
				try {
					// The button's target is FRF + "?" + RANURL + "f=" + f + "&id=" + id +
					// "&co=1". The co parameter makes the next request take the url.CO branch.
					pc.write("<input type=button value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2243_" .concat(Caster.toString(pc.us().get(keys[0])))})));
					pc.write(" \" onclick=\"document.location='");
					pc.write(Caster.toString(pc.us().get(keys[9])));
					pc.write("?");
					pc.write(escapeForJsAttribute(Caster.toString(pc.urlScope().get(keys[10]))));
					pc.write("f=");
					pc.write(escapeForJsAttribute(Caster.toString(pc.urlScope().get(KeyConstants._F))));
					pc.write("&id=");
					pc.write(escapeForJsAttribute(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
					pc.write("&co=1'\";>");
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n");
			}
			pc.write("\r\n\r\n\r\n\r\n");
		}
		pc.write("\r\n");
		return null;
	}

	/**
	 * No user-defined functions are registered in udfs, so there is nothing to dispatch here.
	 */
	public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {

		return null;
	}

	public final void threadCall(PageContext pc,int threadIndex) throws Throwable {
	}
	public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
	return defaultValue;
	}

	private static String escapeForJsAttribute(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '.' || c == '_' || c == '-') {
				sb.append(c);
			}
			else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

	/**
	 * Key positions are meaningful: 0 XW is the language suffix, 1 the result flag, 3 SERVER, 5
	 * USERID, and 9 and 10 the button URL parts.
	 */
	private final void initKeys(){
		keys=new Collection.Key[]{
			KeyImpl.intern("XW")
			, KeyImpl.intern("UWOVERMINDFLAG")
			, KeyImpl.intern("APPLICATIONNAME")
			, KeyImpl.intern("SERVER")
			, KeyImpl.intern("UWFLAG")
			, KeyImpl.intern("USERID")
			, KeyImpl.intern("TEMP_USERID")
			, KeyImpl.intern("P33RESTARTFLAG")
			, KeyImpl.intern("P53RESTARTFLAG")
			, KeyImpl.intern("FRF")
			, KeyImpl.intern("RANURL")
		};
	}
}
