/*
 * Guards the page with the same run-flag check, then writes a table of researched entries for the
 * ids in session R_RESEARCHED. Header captions and messages come from application keys built by
 * langText. Each id with an application.restree_<id> entry fills three cells: its value, typename
 * and reqturn. User-scope ROWCOUNT puts two entries side by side per row, and an empty list shows
 * a single message row instead. A back button closes the output.
 */
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

public final class f_sc_rtreed_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[0];
	private Collection.Key[] keys;
	private CIPage[] subs;

	public f_sc_rtreed_cfm$cf(PageSource pageSource) {
		initKeys();
		udfs = new UDFProperties[0];
		setPageSource(pageSource);
	}

	public final long getVersion() {
		return -3667992527742311643L;
	}

	public final ImportDefintion[] getImportDefintions() {
		return imports;
	}

	public final long getSourceLastModified() {
		return 1584228975088L;
	}

	public final long getSourceLength() {
		return 1884L;
	}

	public final long getCompileTime() {
		return 1586474709828L;
	}

	public final int getHash() {
		return 1469620168;
	}

	public final Object call(PageContext pc) throws Throwable {
		// CFML compares a false existence result equal to "NO", so the message and abort run when
		// IHASRUNFLAG is missing.
		if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			} finally {
				pc.outputEnd();
			}
			Abort at = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_sc_rtreed.cfm:1");
			try {
				at.doStartTag();
				if (at.doEndTag() == Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) pc).reuse(at);
			}
		}
		pc.outputStart();
		try {
			pc.write("<font class=ft>");
			pc.write(Caster.toString(langText(pc, "langc268_")));
			pc.write("</font><br><img src=");
			// The spacer image path is prefixed with user IDIR.
			pc.write(Caster.toString(pc.us().get(keys[1])));
			pc.write("sp_.gif height=5><br>");
		} finally {
			pc.outputEnd();
		}
		pc.write("\r\n\r\n");

		pc.outputStart();
		try {
			// The three captioned columns are written twice with a rowspan=999 gap column between
			// them, matching the two entries per row written below.
			pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0 width=90%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td width=29%>");
			pc.write(Caster.toString(langText(pc, "langc269_")));
			pc.write("</td><td width=14%>");
			pc.write(Caster.toString(langText(pc, "langc270_")));
			pc.write("</td><td width=7%>&nbsp;");
			pc.write(Caster.toString(langText(pc, "langc271_")));
			pc.write(
					"&nbsp;</td><td rowspan=999 size=1%>&nbsp;</td><td width=29%>");
			pc.write(Caster.toString(langText(pc, "langc269_")));
			pc.write("</td><td width=14%>");
			pc.write(Caster.toString(langText(pc, "langc270_")));
			pc.write("</td><td width=7%>&nbsp;");
			pc.write(Caster.toString(langText(pc, "langc271_")));
			pc.write("&nbsp;</td></tr>\r\n");
			// Only an empty string selects the no-entries message.
			if (Operator.compare(pc.sessionScope().get(keys[2]), "") != 0) {
				pc.write("\r\n");
				pc.us().set(keys[3], ConstantsDouble._0);
				pc.write("\r\n");
				{
					// Empty entries are dropped; each id is set as id through a reference and read
					// back from the user scope.
					Array t = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[2])), ",");
					Object accessKey;
					int len = t.size();
					VariableReference ref = VariableInterpreter.getVariableReference(pc, "id");
					for (int i = 1; i <= len; i++) {
						accessKey = t.getE(i);
						ref.set(pc, accessKey);

						// two entries per table row
						pc.us().set(keys[3], Operator.plusRef(pc.us().get(keys[3]), ConstantsDouble._1));
						pc.write("\r\n");

						// ROWCOUNT was already incremented, so ids with no restree entry still
						// advance the count; only defined entries produce cells.
						if (IsDefined.call(pc, ("application.restree_").concat(Caster.toString(pc.us().get(KeyConstants._ID))))) {
							pc.write("\r\n");
							// A count of 1 opens a row, and a count above 2 resets to 1 and opens
							// the next. For ids a, b, c the counts are 1 (open), 2 (close at the
							// check below), then 3, which resets to 1 and opens again.
							if (Operator.compare(pc.us().get(keys[3]), 1.0D) == 0) {
								pc.write("<tr class=tb1 align=center>");
							} else {
								if (Operator.compare(pc.us().get(keys[3]), 2.0D) > 0) {
									pc.us().set(keys[3], ConstantsDouble._1);
									pc.write("<tr class=tb1 align=center>");
								}
							}
							pc.write("\r\n<td align=left class=fs>&nbsp;");
							pc.write(Caster
									.toString(Evaluate.call(pc, new Object[] { ("application.restree_").concat(Caster.toString(pc.us().get(KeyConstants._ID))) })));
							pc.write("</td><td class=fs>&nbsp;");
							pc.write(Caster.toString(Evaluate.call(pc,
									new Object[] { ("application.restree_").concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_typename") })));
							pc.write("</td><td align=right class=fs>");
							pc.write(Caster.toString(Evaluate.call(pc,
									new Object[] { ("application.restree_").concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_reqturn") })));
							pc.write("&nbsp;</td>\r\n");
							// The second entry of a pair closes the row.
							if (Operator.compare(pc.us().get(keys[3]), 2.0D) == 0) {
								pc.write("</tr>");
							}
							pc.write("\r\n");
						}
						pc.write("\r\n");

					}
				}
				pc.write("\r\n");
				// close a row left half filled
				if (Operator.compare(pc.us().get(keys[3]), 1.0D) == 0) {
					pc.write("<td colspan=3></td></tr>");
				}
				pc.write("\r\n");
			} else {
				// colspan=99 lets the message span both halves of the table.
				pc.write("\r\n<tr class=tb1><td colspan=99 align=center>&nbsp;<br>");
				pc.write(Caster.toString(langText(pc, "langc272_")));
				pc.write("<br>&nbsp;</td></tr>\r\n");
			}
			pc.write("\r\n</table></td></tr></table>\r\n<br><input type=button value=\" ");
			// The button returns to the previous browser history entry.
			pc.write(Caster.toString(langText(pc, "langd92_")));
			pc.write(" \" onclick=\"history.go(-1);\">\r\n");
		} finally {
			pc.outputEnd();
		}
		return null;
	}

	/**
	 * No UDFs or threads exist here: udfCall returns null, and udfDefaultValue returns the given
	 * default.
	 */
	public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}

	public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	private final Object langText(PageContext pc, String prefix) throws PageException {
		// Reads the application key formed by the prefix plus user XW, e.g. "langc268_" plus "en"
		// gives langc268_en.
		return pc.applicationScope().get(KeyImpl.init(prefix.concat(Caster.toString(pc.us().get(keys[0])))));
	}

	private final void initKeys() {
		// Read by position: 0 XW, 1 IDIR, 2 R_RESEARCHED, 3 ROWCOUNT.
		keys = new Collection.Key[] { KeyImpl.intern("XW"), KeyImpl.intern("IDIR"), KeyImpl.intern("R_RESEARCHED"), KeyImpl.intern("ROWCOUNT") };
	}
}
