package prilenex.forum;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.functions.arrays.LiteralArray;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.DateTimeFormat;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.query.QueryExecute;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.LiteralStruct;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection;
import lucee.runtime.type.FunctionValueImpl;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.Query;
import lucee.runtime.type.Struct;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * prilenex/forum/p_cat.cfm (url.p=cat, the default): the topics of the admin discussion board (form.search filters them), url.fid one topic with its replies, and the form to post a topic or a reply.
 */
public final class p_cat_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[0];
	private Collection.Key[] keys;
	private CIPage[] subs;

	public p_cat_cfm$cf(PageSource ps) {
		initKeys();
		this.udfs = new UDFProperties[0];
		setPageSource(ps);
	}

	public final long getVersion() {
		return -3667992527742311643L;
	}

	public final ImportDefintion[] getImportDefintions() {
		return imports;
	}

	public final long getSourceLastModified() {
		return 1584228800062L;
	}

	public final long getSourceLength() {
		return 0L;
	}

	public final long getCompileTime() {
		return 1587761006534L;
	}

	public final int getHash() {
		return 0;
	}

	public final Object call(PageContext pc) throws Throwable {
		// topics (belongto 0) and their replies in forum_admin on DS_GC; url.fid opens a topic
		Struct ds = LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.us().get(keys[0]))});
		Object fid = IsNumeric.call(pc, pc.urlScope().get(keys[1], "0")) ? Caster.toString(Caster.toLongValue(pc.urlScope().get(keys[1]))) : "0";
		pc.outputStart();
		try {
			// <cfif isdefined("form.detail")>: a new topic (fid 0, with its title) or a reply to topic fid
			if (pc.formScope().get(KeyConstants._DETAIL, null) != null) {
				pc.formScope().set(KeyConstants._DETAIL, Trim.call(pc, Caster.toString(pc.formScope().get(KeyConstants._DETAIL))));
				pc.formScope().set(KeyConstants._NAME, Trim.call(pc, Caster.toString(pc.formScope().get(KeyConstants._NAME, ""))));
				if (Operator.compare(pc.formScope().get(KeyConstants._DETAIL), "") == 0 || (Operator.compare(fid, "0") == 0 && Operator.compare(pc.formScope().get(KeyConstants._NAME), "") == 0)) {
					pc.write("<b>Please enter a title and a message</b><br>&nbsp;<br>\r\n");
				} else {
					pc.us().set(keys[2], DateTimeFormat.call(pc, Now.call(pc), "yyyy-mm-dd HH:nn:ss"));
					QueryExecute.call(pc, "insert into forum_admin (belongto, name, detail, admin, datetime, lastpost) values (?, ?, ?, ?, ?, ?)", LiteralArray.call(pc, new Object[]{fid, Left.call(pc, Caster.toString(pc.formScope().get(KeyConstants._NAME)), 100.0), pc.formScope().get(KeyConstants._DETAIL), Left.call(pc, Caster.toString(pc.sessionScope().get(keys[3], "")), 50.0), pc.us().get(keys[2]), pc.us().get(keys[2])}), ds);
					if (Operator.compare(fid, "0") != 0) {
						QueryExecute.call(pc, "update forum_admin set lastpost=? where id=?", LiteralArray.call(pc, new Object[]{pc.us().get(keys[2]), fid}), ds);
					}
					pc.write("<b>Message posted</b><br>&nbsp;<br>\r\n");
				}
			}
			Query f;
			if (Operator.compare(fid, "0") != 0) {
				f = (Query) QueryExecute.call(pc, "select id, name, detail, admin, datetime from forum_admin where id=? or belongto=? order by id", LiteralArray.call(pc, new Object[]{fid, fid}), ds);
			} else if (Operator.compare(pc.us().get(keys[4], ""), "") != 0) {
				f = (Query) QueryExecute.call(pc, "select id, name, detail, admin, datetime, lastpost from forum_admin where belongto=0 and (name like ? or detail like ?) order by lastpost desc limit 50", LiteralArray.call(pc, new Object[]{"%".concat(Caster.toString(pc.us().get(keys[4]))).concat("%"), "%".concat(Caster.toString(pc.us().get(keys[4]))).concat("%")}), ds);
			} else {
				f = (Query) QueryExecute.call(pc, "select id, name, detail, admin, datetime, lastpost from forum_admin where belongto=0 order by lastpost desc limit 50", LiteralArray.call(pc, new Object[]{}), ds);
			}
			pc.write("<table cellspacing=0 cellpadding=0 border=0 class=table_back width=90%><tr><td><table cellspacing=1 cellpadding=2 border=0 width=100%>\r\n");
			if (f.getRecordcount() == 0) {
				pc.write("<tr class=table_row1><td align=center>&nbsp;<br>Empty<br>&nbsp;</td></tr>\r\n");
			}
			for (int row = 1; row <= f.getRecordcount(); row++) {
				pc.write("<tr class=table_row1><td valign=top nowrap class=smallfont>&nbsp;");
				pc.write(HTMLEditFormat.call(pc, Caster.toString(f.getAt(keys[5], row))));
				pc.write("<br>&nbsp;");
				pc.write(DateFormat.call(pc, f.getAt(keys[2], row), "yyyy-mm-dd"));
				pc.write(" ");
				pc.write(TimeFormat.call(pc, f.getAt(keys[2], row), "hh:mm tt"));
				pc.write("&nbsp;</td><td valign=top>");
				if (Operator.compare(fid, "0") == 0) {
					pc.write("<a href=i.cfm?p=cat&fid=");
					pc.write(Caster.toString(f.getAt(KeyConstants._ID, row)));
					pc.write("><b>");
					pc.write(HTMLEditFormat.call(pc, Caster.toString(f.getAt(KeyConstants._NAME, row))));
					pc.write("</b></a>");
				} else {
					if (row == 1) {
						pc.write("<b>");
						pc.write(HTMLEditFormat.call(pc, Caster.toString(f.getAt(KeyConstants._NAME, row))));
						pc.write("</b><br>");
					}
					pc.write(HTMLEditFormat.call(pc, Caster.toString(f.getAt(KeyConstants._DETAIL, row))));
				}
				pc.write("</td></tr>\r\n");
			}
			pc.write("</table></td></tr></table><br>\r\n<form action=i.cfm?p=cat&fid=");
			pc.write(Caster.toString(fid));
			pc.write(" method=post>\r\n");
			if (Operator.compare(fid, "0") == 0) {
				pc.write("<b>New topic</b><br>Title <input type=text name=name size=40 maxlength=100><br>\r\n");
			} else {
				pc.write("<b>Reply</b><br>\r\n");
			}
			pc.write("<textarea name=detail cols=60 rows=6></textarea><br><input type=submit value=\" Post \"></form>\r\n");
		} finally {
			pc.outputEnd();
		}
		return null;
	}

	public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}

	public final Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
		return defaultValue;
	}

	private final void initKeys() {
		this.keys = new Collection.Key[]{KeyImpl.intern("DS_GC"), KeyImpl.intern("FID"), KeyImpl.intern("DATETIME"), KeyImpl.intern("USERNAME"), KeyImpl.intern("FORMSEARCH"), KeyImpl.intern("ADMIN")};
	}
}
