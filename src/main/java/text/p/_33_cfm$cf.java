/*
 * Decides whether the current user sees a boxed message or a restart option for a project. Under a
 * read-only named lock it reads application variables tied to the session SERVER value. It sets
 * UWOVERMINDFLAG to 1 only when the flag there equals 1 and the stored user id equals the session
 * USERID. A flag of 1 prints the boxed message. Otherwise, url.CO marks a restart in the client
 * scope and includes the option page, and its absence prints a button whose location ends in co=1.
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

public final class _33_cfm$cf extends PageImpl {
	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;
	/**
	 * initKeys must run before call, which reads keys only by position.
	 */
	public _33_cfm$cf(PageSource pageSource) {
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
		return 1584230490876L;
	}
	@Override
	public long getSourceLength() {
		return 1690L;
	}
	@Override
	public long getCompileTime() {
		return 1587583631215L;
	}
	@Override
	public int getHash() {
		return -1436804343;
	}
	@Override
	public Object call(PageContext pc) throws Throwable {
		pc.outputStart();
		try {
		pc.write("<b>");
		// plain key lookup, url.id is never evaluated as an expression
		pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_"
				.concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))))));
		pc.write("</b><br><br>\r\n");
		// The prompt is found by evaluating application.langd435_ joined with the value under XW,
		// so that value picks which entry prints.
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd435_".concat(Caster.toString(pc.us().get(keys[0])))})));
		pc.write("<br><br><img src=i/w/sp_.gif width=380 height=1><br><div align=center>");
		}
		finally {
		pc.outputEnd();
		}
		pc.write("\r\n\r\n");
		// Reset before the lock so the later check sees 0 whenever the lock body does not raise
		// it, including when the body is skipped or the condition fails.
		pc.us().set(keys[1], ConstantsDouble._0);
		pc.write("\r\n");
		// The lock obtained through use is returned through reuse in the finally, whatever the
		// body does.
		Lock lock=(Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/text/p/33.cfm:5");
		try {
			// The name joins APPLICATIONNAME, _uw and the session SERVER, so app and 3 give
			// app_uw3; only blocks locking that same name are coordinated with this one.
			lock.setName(Caster.toString(pc.applicationScope().get(keys[2])).concat("_uw")
				.concat(Caster.toString(pc.sessionScope().get(keys[3]))));
			// A ReadOnly lock can be held alongside other read-only holders of the same name; the
			// wait for an exclusive holder is limited to 5 seconds.
			lock.setType("ReadOnly");
			lock.setTimeout("5");
			lock.setId("64852");
			int startResult=lock.doStartTag();																						// 33.cfm:5
			if(startResult!=Tag.SKIP_BODY) {
			pc.initBody(lock, startResult);
				try {
				do {
					pc.write("\r\n\t");
					// UWFLAG is read by evaluating application.uwflag followed by SERVER, for
					// example application.uwflag3.
					pc.us().set(keys[4], Evaluate.call(pc,new Object[]{"application.uwflag"
								.concat(Caster.toString(pc.sessionScope().get(keys[3])))}));
					pc.write("\r\n\t");
					// The stored user id is evaluated only after IsDefined confirms that
					// application.uw<SERVER>_userid exists.
					if(IsDefined.call(pc,"application.uw".concat(Caster.toString(pc.sessionScope().get(keys[3])))
								.concat("_userid"))) {
						pc.write("\r\n\t\t");
						// Both compares must return 0; because && short-circuits, the stored id is
						// evaluated only when UWFLAG equals 1.
						if((((Boolean) (((Operator.compare(pc.us().get(keys[4]),1D)==0)) ? Boolean.TRUE : Boolean.FALSE)).booleanValue() 
									&& ((Boolean) (((Operator.compare(Evaluate.call(pc,new Object[]{"application.uw"
									.concat(Caster.toString(pc.sessionScope().get(keys[3]))).concat("_userid")}),pc.sessionScope().get(keys[5]))==0)) ? Boolean.TRUE : Boolean.FALSE)).booleanValue())) {
							pc.write("\r\n\t\t\t");
							pc.us().set(keys[1], ConstantsDouble._1);
							pc.write("\r\n\t\t");
						}
						pc.write("\r\n\t");
					}
					pc.write("\r\n");
				}
				while(lock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t) {
					lock.doCatch(t);
				}
				finally {
					if(startResult!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
					lock.doFinally();
				}
				}
				if(lock.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl) pc).reuse(lock);
			}
			pc.write("\r\n\r\n");
			// The flag from the locked check picks the branch, and 1 prints only the boxed
			// langd436 message.
			if(((Boolean) (((Operator.compare(pc.us().get(keys[1]),1D)==0)) ? Boolean.TRUE : Boolean.FALSE)).booleanValue()) {
				pc.write("\r\n\t");
				pc.outputStart();
				try {
				pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd436_".concat(Caster.toString(pc.us().get(keys[0])))})));
				pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
				}
				finally {
				pc.outputEnd();
				}
				pc.write("\r\n");
			}
			else {
				pc.write("\r\n\r\n");
				if(ParameterExists.call(pc, "url.CO")) {
					pc.write("\r\n\t");
					// TEMP_USERID and the client-scope P33RESTARTFLAG are set before the include
					// so both are in place while the included page runs.
					pc.us().set(keys[6], pc.sessionScope().get(keys[5]));
					pc.write("\r\n\t");
					pc.clientScope().set(keys[7], ConstantsDouble._1);
					pc.write("\r\n\t");
					pc.doInclude("../../f_option_race.cfm",false);
					pc.write("\r\n\t");
					// Tested after the include; the closing table tags are written only when
					// RESTARTSUCCESSFULFLAG is absent.
					if(ParameterExists.call(pc, "RESTARTSUCCESSFULFLAG")) {
						pc.write("\r\n\t\t\r\n\t");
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
						pc.write("\t\r\n\t");
					}
					pc.write("\r\n\r\n");
				}
				else {
					// Without url.CO a button is printed whose location is FRF followed by the
					// escaped RANURL, f and id URL values and co=1.
					pc.write("\r\n\t");
					pc.outputStart();
					try {
					pc.write("<input type=button value=\" ");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd437_".concat(Caster.toString(pc.us().get(keys[0])))})));
					pc.write(" \" onclick=\"document.location='");
					pc.write(Caster.toString(pc.us().get(keys[8])));
					pc.write("?");
					pc.write(jsString(pc.urlScope().get(keys[9])));
					pc.write("f=");
					pc.write(jsString(pc.urlScope().get(KeyConstants._F)));
					pc.write("&id=");
					pc.write(jsString(pc.urlScope().get(KeyConstants._ID)));
					pc.write("&co=1'\";>");
					}
					finally {
					pc.outputEnd();
					}
					pc.write("\r\n");
				}
				pc.write("\r\n\r\n\r\n");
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
		 * udfs is empty, so these hooks have nothing to dispatch and return null or the given
		 * default.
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
		// The order fixes the indexes used in call; for example, keys[1] is UWOVERMINDFLAG and
		// keys[5] is USERID.
		keys=new Collection.Key[]{
			KeyImpl.intern("XW"),
			KeyImpl.intern("UWOVERMINDFLAG"),
			KeyImpl.intern("APPLICATIONNAME"),
			KeyImpl.intern("SERVER"),
			KeyImpl.intern("UWFLAG"),
			KeyImpl.intern("USERID"),
			KeyImpl.intern("TEMP_USERID"),
			KeyImpl.intern("P33RESTARTFLAG"),
			KeyImpl.intern("FRF"),
			KeyImpl.intern("RANURL")};
		}
	}
