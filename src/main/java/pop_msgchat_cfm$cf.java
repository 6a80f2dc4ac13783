import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Caster;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.QueryParam;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * The chat view of the private message popup: pop_msguser.cfm includes it instead of its form while
 * client.PmChatSelect is 2 (url.ty=2 or form.pmchatselect=2), after it has sent a posted message (forum2)
 * through its own checks and insert. It shows the last 20 private messages between the player and the
 * empire of url.uid, oldest first, a box that posts the next one back to pop_msguser, and links back to
 * the message form (ty=1).
 */
public final class pop_msgchat_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[] {};
	private Collection.Key[] keys;
	private CIPage[] subs;

	public pop_msgchat_cfm$cf(PageSource ps) {
		initKeys();
		udfs = new UDFProperties[] {};
		this.setPageSource(ps);
	}
	public long getVersion(){return -3667992527742311643L;}
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}
	public long getSourceLastModified(){return 0L;}
	public long getSourceLength(){return 0L;}
	public long getCompileTime(){return 0L;}
	public int getHash(){return 0;}

	public Object call(PageContext pc) throws Throwable {
		boolean hasUid = ParameterExists.call(pc, "url.UID") && IsNumeric.call(pc, pc.urlScope().get(keys[0]));
		pc.outputStart();
		try {
			pc.write("<table width=100% cellpadding=5><tr><td>\r\n");
			if (hasUid) {
				// <cfquery name="chat" datasource="#DS#">select p.datetime, p.detail, u.nic from user_pm p join `user` u on u.id=p.userfrom
				//   where (p.userfrom=<cfqueryparam value="#session.userid#"> and p.userto=<cfqueryparam value="#url.uid#">)
				//   or (p.userfrom=<cfqueryparam value="#url.uid#"> and p.userto=<cfqueryparam value="#session.userid#">) order by p.id desc limit 20</cfquery>
				Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/pop_msgchat.cfm:2");
				try {
					query.hasBody(true);
					query.setDatasource(pc.us().get(keys[1]));
					query.setName("chat");
					int state = query.doStartTag();
					if (state != Tag.SKIP_BODY) {
						pc.initBody(query, state);
						try {
							pc.write("select p.datetime, p.detail, u.nic from user_pm p join `user` u on u.id=p.userfrom where (p.userfrom=");
							param(pc, pc.sessionScope().get(keys[2]));
							pc.write(" and p.userto=");
							param(pc, pc.urlScope().get(keys[0]));
							pc.write(") or (p.userfrom=");
							param(pc, pc.urlScope().get(keys[0]));
							pc.write(" and p.userto=");
							param(pc, pc.sessionScope().get(keys[2]));
							pc.write(") order by p.id desc limit 20");
						} catch (Throwable e) {
							query.doCatch(e);
						} finally {
							if (state != Tag.EVAL_BODY_INCLUDE) pc.popBody();
							query.doFinally();
						}
					}
					if (query.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
				} finally {
					((PageContextImpl) pc).reuse(query);
				}
				lucee.runtime.type.Query chat = pc.getQuery("chat");
				for (int row = chat.getRecordcount(); row >= 1; row--) {
					pc.write("<b>");
					pc.write(Caster.toString(chat.getAt(keys[3], row)));
					pc.write("</b> <font class=fsg>");
					pc.write(DateFormat.call(pc, chat.getAt(keys[4], row), "dd/mm/yy").concat(" ").concat(TimeFormat.call(pc, chat.getAt(keys[4], row), "hh:mm tt")));
					pc.write("</font><br>");
					pc.write(Caster.toString(chat.getAt(KeyConstants._DETAIL, row)));
					pc.write("<br><br>\r\n");
				}
				pc.write("<form action=\"i.cfm?popup=msguser&ty=2&uid=");
				pc.write(Caster.toString(pc.urlScope().get(keys[0])));
				pc.write("\" method=post name=stepform><textarea name=forum2 cols=40 rows=3></textarea><br><input type=submit value=\" Send \"></form>\r\n<body onload=\"document.stepform.forum2.focus();\"></body>\r\n");
			}
			pc.write("<a href=\"i.cfm?popup=msguser&ty=1");
			if (hasUid) {
				pc.write("&uid=");
				pc.write(Caster.toString(pc.urlScope().get(keys[0])));
			}
			else if (ParameterExists.call(pc, "url.NIC")) {
				pc.write("&nic=");
				pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(keys[3]))));
			}
			pc.write("\">Private Message</a> &nbsp; <a href=javascript:window.close(); class=fs>Close</a>\r\n</td></tr></table>\r\n");
		}
		finally {
			pc.outputEnd();
		}
		return null;
	}
	private void param(PageContext pc, Object value) throws Throwable {
		QueryParam param = (QueryParam) ((PageContextImpl) pc).use("lucee.runtime.tag.QueryParam", "cfqueryparam", 0, "/var/www/html/ucc/pop_msgchat.cfm:2");
		try {
			param.setValue(value);
			param.doStartTag();
			if (param.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		} finally {
			((PageContextImpl) pc).reuse(param);
		}
	}
	public Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
		return null;
	}
	public void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}
	public Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
	private final void initKeys(){
		keys = new Collection.Key[] { KeyImpl.intern("UID"), KeyImpl.intern("DS"), KeyImpl.intern("USERID"), KeyImpl.intern("NIC"), KeyImpl.intern("DATETIME") };
	}
}
