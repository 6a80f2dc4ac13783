/*
 * Renders a bonus page for one project. It prints the application-scope title keyed by en_project_
 * plus url.id. When url.CO is present, it reads g58 for the session user, adds a bonus of 10
 * capped at 9999, stores the result, moves the project's activate time forward and prints the
 * bonus. Without url.CO it prints the bonus text with a button whose location ends in co=1. Every
 * variable is reached through the keys array by index, and each query and output block is closed
 * in a finally even when a step throws.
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
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class _29_cfm$cf extends PageImpl {
	private final ImportDefintion[] imports;
	/**
	 * Filled by initKeys; call reads these only by position (0 BONUS, 3 TEMP1, 4 G58), so
	 * reordering the array changes which variable each line touches.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	/**
	 * initKeys runs first so keys is set before call can run; udfs stays empty, which is why the
	 * udf hooks below have nothing to dispatch.
	 */
	public _29_cfm$cf(PageSource pageSource) {
		initKeys();
		this.imports = new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		setPageSource(pageSource);
	}
	@Override
	public long getVersion() {
		return -3667992527742311643L;
	}
	@Override
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}
	@Override
	public long getSourceLastModified() {
		return 1584309012872L;
	}
	@Override
	public long getSourceLength() {
		return 1192L;
	}
	@Override
	public long getCompileTime() {
		return 1586422980005L;
	}
	@Override
	public int getHash() {
		return -1463419702;
	}
	@Override
	public Object call(PageContext pc) throws Throwable {
		// BONUS is set before anything else because both the g58 sum and the printed messages read
		// it back.
		pc.us().set(keys[0], ConstantsDouble._10);
		pc.write("\r\n\r\n");
		pc.outputStart();
		try {
		pc.write("<b>");
		// plain key lookup, url.id is never evaluated as an expression
		pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_"
				.concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))))));
		pc.write("</b><br><br>");
		}
		finally {
			pc.outputEnd();
		}
		pc.write("\r\n\r\n");
		if(ParameterExists.call(pc, "url.CO")) {
			pc.write("\r\n\t");
			pc.outputStart();
			try {
				// The tag from use is always handed back through reuse in the finally, including
				// when the body or doEndTag throws.
				Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/29.cfm:6");
				try {
					query.hasBody(true);
					query.setDatasource(pc.us().get(keys[1]));
					// The result is stored as c, which the TEMP1 sum and the 9999 check read
					// afterwards as c.G58.
					query.setName("c");
					// The body runs only when doStartTag does not return SKIP_BODY and repeats
					// while doAfterBody returns EVAL_BODY_AGAIN; a buffered body is popped only
					// when it was not included directly.
					int startResult=query.doStartTag();																					// 29.cfm:6
					if(startResult!=Tag.SKIP_BODY) {
					pc.initBody(query, startResult);
					try {
					do {
						pc.write("select g58 from user_good where id=");
						// Values inside the query body go through writePSQ, while the fixed SQL
						// text goes through write.
						pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));
					}
					while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable t) {
						query.doCatch(t);
					}
					finally {
						if(startResult!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
						query.doFinally();
					}
					}
					// If the tag asks to skip the rest of the page, a page-scope Abort ends it
					// here.
					if(query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
				finally {
					((PageContextImpl) pc).reuse(query);
				}
				}
				finally {
				pc.outputEnd();
				}
				pc.write("\r\n\t");
				// TEMP1 is the queried G58 plus BONUS, so 9995 plus 10 gives 10005.
				pc.us().set(keys[3], Operator.plusRef(pc.get(pc.us().getCollection(KeyConstants._C), keys[4]),pc.us().get(keys[0])));
				pc.write("\r\n\t");
				// Caps TEMP1 at 9999, turning the 10005 from the example into 9999; values up to
				// 9999 are kept.
				if(((Boolean) (((Operator.compare(pc.us().get(keys[3]),9999D)>0)) ? Boolean.TRUE : Boolean.FALSE)).booleanValue()) {
					pc.us().set(keys[3],Caster.toDouble(9999D));
				}
				pc.write("\r\n\t");
				// The test uses the queried c.G58, not TEMP1. With 9995 the update runs and stores
				// 9999; with 9999 or more no update is sent, though the bonus text is still
				// printed.
				if(!((Boolean) (((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._C), keys[4]),9999D)>=0)) ? Boolean.TRUE : Boolean.FALSE)).booleanValue()) {
					pc.write("\r\n\t\t");
					pc.outputStart();
					try {
						Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/29.cfm:10");
						try {
							query.hasBody(true);
							query.setDatasource(pc.us().get(keys[1]));
							int startResult=query.doStartTag();																			// 29.cfm:10
							if(startResult!=Tag.SKIP_BODY) {
							pc.initBody(query, startResult);
							try {
							do {
								pc.write("update user_good set g58=");
								pc.writePSQ(Caster.toString(pc.us().get(keys[3])));
								pc.write(" where id=");
								pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));
								pc.write(";\r\n\t\tupdate project_user set finishflag=0,activate=");
								// Activate becomes now plus the hours read from
								// project_<url.id>_activate; with url.id 5 and a value of 24 it
								// reads project_5_activate and adds 24 hours.
								pc.writePSQ(Caster.toString(DateAdd.call(pc,"h",Caster.toDoubleValue(pc.applicationScope().get(KeyImpl.init("project_".concat(Caster.toString(pc.urlScope()
			.get(KeyConstants._ID))).concat("_activate")))),Now.call(pc))));
								pc.write(" where id=");
								// The project_user row is chosen by the ID member of P, not by
								// url.id.
								pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._P), KeyConstants._ID)));
								pc.write(";");
							}
							while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t) {
								query.doCatch(t);
							}
							finally {
								if(startResult!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
								query.doFinally();
							}
							}
							if(query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
						finally {
							((PageContextImpl) pc).reuse(query);
						}
						}
						finally {
						pc.outputEnd();
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n\t");
					pc.outputStart();
					try {
					pc.write("<br><b>");
					// The message is found by evaluating a name built from application.langd1126_
					// and the value under XW, so that value selects which entry prints.
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1126_".concat(Caster.toString(pc.us().get(keys[5])))})));
					pc.write(" ");
					pc.write(Caster.toString(pc.us().get(keys[0])));
					pc.write(" ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1127_".concat(Caster.toString(pc.us().get(keys[5])))})));
					}
					finally {
					pc.outputEnd();
					}
					pc.write("\r\n");
				}
				else {
					pc.write("\r\n\t");
					pc.outputStart();
					try {
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1126_".concat(Caster.toString(pc.us().get(keys[5])))})));
					pc.write(" ");
					pc.write(Caster.toString(pc.us().get(keys[0])));
					pc.write(" ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1128_".concat(Caster.toString(pc.us().get(keys[5])))})));
					pc.write("<br><br><input type=button value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1129_".concat(Caster.toString(pc.us().get(keys[5])))})));
					pc.write("  \"  onclick=document.location='");
					pc.write(Caster.toString(pc.us().get(keys[6])));
					pc.write("?");
					// URL values pass through jsString before entering the onclick location, while
					// FRF is written unchanged.
					pc.write(jsString(pc.urlScope().get(keys[7])));
					pc.write("f=");
					pc.write(jsString(pc.urlScope().get(KeyConstants._F)));
					pc.write("&id=");
					pc.write(jsString(pc.urlScope().get(KeyConstants._ID)));
					pc.write("&co=1';>");
					}
					finally {
					pc.outputEnd();
					}
					pc.write("\r\n");
				}
				pc.write("\r\n");
				return null;
			}
			private static String jsString(Object value) throws PageException {
				String s = Caster.toString(value);
				StringBuilder sb = new StringBuilder(s.length());
				for (char c : s.toCharArray()) {
					if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || ".-_/:?=%+,~".indexOf(c) >= 0) {
						sb.append(c);
					}
					else {
						sb.append(String.format("\\u%04x", (int) c));
					}
				}
				return sb.toString();
			}
			/**
			 * With no udfs registered, udfCall returns null, threadCall does nothing and
			 * udfDefaultValue hands back the default it was given.
			 */
			public Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
				return null;
			}
			public void threadCall(PageContext pc, int threadIndex) throws Throwable {
				
			}
			public Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
				return defaultValue;
			}
			private final void initKeys() {
			// These positions are the indexes used in call; add new keys at the end so existing
			// indexes stay valid.
			keys=new Collection.Key[]{
				KeyImpl.intern("BONUS"),
				KeyImpl.intern("DS"),
				KeyImpl.intern("USERID"),
				KeyImpl.intern("TEMP1"),
				KeyImpl.intern("G58"),
				KeyImpl.intern("XW"),
				KeyImpl.intern("FRF"),
				KeyImpl.intern("RANURL")};
			}
		}
