/*
 * Renders an advertisement board page inside a Lucee request. It blocks requests that lack the run
 * flag, draws a navigation bar and a heading, then picks one action from URL parameters. With
 * url.PA it checks a posted DETAIL text and, if it passes, replaces the user's row in fed_ad;
 * otherwise it shows the entry form. With url.DE it deletes the user's row. The shared unscoped
 * SHOWFORM flag decides whether the closing section runs, which lists the newest 50 rows for the
 * session's server. Most labels come from application variables whose names end with the XW value.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page object for one template: constant metadata getters plus call(), which writes the whole
 * response in one pass and keeps no state between requests other than the keys array.
 */
public final class f_fed_ad_cfm$cf extends PageImpl {

	private final ImportDefintion[] IMPORTS;
	private static final   long version=-3667992527742311643L;
	/**
	 * Interned keys, filled by initKeys and read by position in call(), for example keys[6] is
	 * SHOWFORM and keys[9] is USERID; reordering initKeys silently changes which variable each
	 * keys[n] reads.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

			
		public f_fed_ad_cfm$cf(PageSource ps) {
			// Must run first, because call() reads keys and would fail on a null array otherwise.
			this.initKeys();
			this.IMPORTS=new ImportDefintion[0];
			// No functions are declared, which matches udfCall returning null for every index.
			this.udfs=new UDFProperties[0];
			
			setPageSource(ps);
		}
	
	@Override
	public final long getVersion(){
		return version;
	}
	
	/**
	 * Returns a fresh empty array on each call rather than the IMPORTS field.
	 */
	@Override
	public final ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[0];
	}
	
	@Override
	public final long getSourceLastModified(){
		return 1584228871199L;
	}
	
	@Override
	public final long getSourceLength(){
		return 7273L;
	}
	
	@Override
	public final long getCompileTime(){
		return 1586737483515L;
	}
	
	@Override
	public final int getHash(){
		return 1242261419;
	}
	
	@Override
	public final Object call(PageContext pageContext) throws Throwable {
		// The cast is needed for use/reuse, which borrow tag instances from the context's pool and
		// hand them back.
		PageContextImpl pci=(PageContextImpl) pageContext;
		// refuse direct requests that did not come through the main page
		if (Operator.compare(ParameterExists.call(pageContext,"IHASRUNFLAG"),"NO")==0) {
			pageContext.outputStart();
			try {
				pageContext.write("Direct access violation");
			}
			finally {
				pageContext.outputEnd();
			}
			// The abort tag is borrowed and always returned in finally; when doEndTag reports
			// SKIP_PAGE, a page-scoped Abort is thrown so nothing below runs.
			Abort abort=(Abort) pci.use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_fed_ad.cfm:1");
			try {
				abort.doStartTag();
				if (abort.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally {
				pci.reuse(abort);
			}
		}
		pageContext.write("\r\n\r\n");
		// Each outputStart is paired with outputEnd in a finally so output mode stays balanced
		// even when an Evaluate lookup throws.
		pageContext.outputStart();
		try {
			pageContext.write("\r\n");
			// The navigation script is written only when FRB1 is non-empty; each link is FRF, "?",
			// the escaped RANURL, the f= target, then FRB1 after a space.
			if (Operator.compare(pageContext.us().get(keys[0]),"")!=0) {
				// Example: FRF "i.cfm", RANURL "s=1&", FRB1 "x=2" gives
				// href=i.cfm?s=1&amp;f=fed_detail x=2.
				pageContext.write("\r\n<script>top.document.getElementById('navbar2').innerHTML='<font class=cw><a href=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
				pageContext.write("?");
				pageContext.write(escUrlPart(Caster.toString(pageContext.urlScope().get(keys[2]))));
				pageContext.write("f=fed_detail ");
				pageContext.write(Caster.toString(pageContext.us().get(keys[0])));
				pageContext.write(">");
				// The variable name is built at run time: with XW "en" this evaluates
				// application.langc1291_en, so XW selects which set of label variables is used.
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1291_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
				pageContext.write("</u></a> &nbsp;<font class=fs>></font>&nbsp; <a href=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
				pageContext.write("?");
				pageContext.write(escUrlPart(Caster.toString(pageContext.urlScope().get(keys[2]))));
				pageContext.write("f=fed_list ");
				pageContext.write(Caster.toString(pageContext.us().get(keys[0])));
				pageContext.write("><u>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1292_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
				pageContext.write("</u></a>");
				// MENULVL compares numerically; 10 or more adds the third link, below 10 stops
				// after the first two.
				if (Operator.compare(pageContext.sessionScope().get(keys[4]),10.0)>=0) {
					pageContext.write(" &nbsp;.&nbsp; <a href=");
					pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
					pageContext.write("?");
					pageContext.write(escUrlPart(Caster.toString(pageContext.urlScope().get(keys[2]))));
					pageContext.write("f=fed_new ");
					pageContext.write(Caster.toString(pageContext.us().get(keys[0])));
					pageContext.write(">");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1293_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
					pageContext.write("</u></a>");
					// Nested inside the MENULVL test, so the forum and leave links need both
					// MENULVL of at least 10 and a non-empty session FED.
					if (Operator.compare(pageContext.sessionScope().get(keys[5]),"")!=0) {
						pageContext.write(" &nbsp;.&nbsp; <a href=");
						pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
						pageContext.write("?");
						pageContext.write(escUrlPart(Caster.toString(pageContext.urlScope().get(keys[2]))));
						pageContext.write("f=fed_forum ");
						pageContext.write(Caster.toString(pageContext.us().get(keys[0])));
						pageContext.write(">");
						pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1294_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
						pageContext.write("</u></a> &nbsp;.&nbsp; <a href=");
						pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
						pageContext.write("?");
						pageContext.write(escUrlPart(Caster.toString(pageContext.urlScope().get(keys[2]))));
						pageContext.write("f=fed_leave ");
						pageContext.write(Caster.toString(pageContext.us().get(keys[0])));
						pageContext.write(">");
						pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1295_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
						pageContext.write("</u></a>");
					}
				}
				// Closes the JavaScript string and the script element opened above; both stay
				// inside the FRB1 branch so the markup is balanced.
				pageContext.write("';</script>");
			}
			pageContext.write("\r\n\r\n\r\n<br><font class=ft>");
			pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1296_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
			pageContext.write("</font><br>\r\n");
		}
		finally {
			pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		// SHOWFORM defaults to 1 so a request with neither PA nor DE goes straight to the listing.
		pageContext.us().set(keys[6],ConstantsDouble._1);
		pageContext.write("\r\n");
		// PA is tested before DE, so a request carrying both takes only the PA path.
		if (ParameterExists.call(pageContext,"url.PA"))  {
			pageContext.write("\r\n\t");
			// 0 means the entry form is drawn below unless a successful save sets the flag back to
			// 1.
			pageContext.us().set(keys[6],ConstantsDouble._0);
			pageContext.write("\r\n\t");
			// Without form.DETAIL, as when the pa=1 link is first followed, nothing is checked and
			// the form is shown empty.
			if (ParameterExists.call(pageContext,"form.DETAIL"))  {
				pageContext.write("\r\n\t\t");
				// The trimmed value is written back into the form scope so the empty test and the
				// stored text both see it; "   " becomes "" and is rejected.
				pageContext.formScope().set(KeyConstants._DETAIL,Trim.call(pageContext,Caster.toString(pageContext.formScope().get(KeyConstants._DETAIL))));
				pageContext.write("\r\n\t\t");
				// Empty text shows an error box; SHOWFORM stays 0 so the form is offered again.
				if (Operator.compare(pageContext.formScope().get(KeyConstants._DETAIL),"")==0)  {
					pageContext.write("\r\n\t\t\t");
					pageContext.outputStart();
					try {
						pageContext.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
						pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1297_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
						pageContext.write("</td></tr></table></td></tr></table><br><br>");
					}
					finally {
						pageContext.outputEnd();
					}
					pageContext.write("\r\n\t\t");
				}
				else if (Operator.compare(pageContext.sessionScope().get(keys[5]),"")!=0)  {
					pageContext.write("\r\n\t\t\t");
					pageContext.outputStart();
					try {
						pageContext.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
						pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd605_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
						pageContext.write("</td></tr></table></td></tr></table><br><br>");
					}
					finally {
						pageContext.outputEnd();
					}
					pageContext.write("\r\n\t\t");
				}
				else 
				{
					pageContext.write("\r\n\t\t\t");
					// CHECKTEXT is the value the included page runs with; the text stored below is
					// whatever CHECKTEXT holds after the include returns.
					pageContext.us().set(keys[7],pageContext.formScope().get(KeyConstants._DETAIL));
					pageContext.write("\r\n\t\t\t");
					pageContext.doInclude("s_forum_checktext.cfm",false);
					pageContext.write("\r\n\t\t\t");
					pageContext.outputStart();
					try {
						// Datasource comes from the unscoped DS variable; the tag instance is
						// returned to the pool in finally.
						Query query_2_0=(Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_fed_ad.cfm:22");
						try {
							query_2_0.hasBody(true);
							query_2_0.setDatasource(pageContext.us().get(keys[8]));
							int result=query_2_0.doStartTag();
							// 0 = skip body, 1 = include body, 2 = evaluate body again, 5 = skip page
							if (result!=Tag.SKIP_BODY) {
								pageContext.initBody(query_2_0,result);
								try {
									do {
										// Delete then insert in one body replaces any earlier row
										// of the same user instead of adding a second one.
										pageContext.write("delete from fed_ad where userid=");
										// The user id comes from the session scope, not from
										// anything the request posts.
										pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[9])));
										pageContext.write("; insert into fed_ad (userid,datetime,detail) values (");
										pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[9])));
										pageContext.write(",");
										pageContext.writePSQ(Caster.toString(Now.call(pageContext)));
										pageContext.write(",'");
										// Left cuts to 50 characters, the same limit as the
										// input's maxlength; a 60-character text keeps its first
										// 50.
										pageContext.writePSQ(Left.call(pageContext,Caster.toString(pageContext.us().get(keys[7])),50d));
										pageContext.write("')");
									}
									while(query_2_0.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}
								catch(Throwable t) {
									// Any throwable raised while the body is written is handed to
									// the tag's doCatch.
									query_2_0.doCatch(t);
								}
								finally {
									// popBody runs only when the body was buffered, that is when
									// doStartTag returned something other than EVAL_BODY_INCLUDE.
									if (result!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
									query_2_0.doFinally();
								}
							}
							if (query_2_0.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally {
							pci.reuse(query_2_0);
						}
					}
					finally {
						pageContext.outputEnd();
					}
					pageContext.write("\r\n\t\t\t");
					// Back to 1 after a save, so the form is skipped and the listing below shows
					// the new row.
					pageContext.us().set(keys[6],ConstantsDouble._1);
					pageContext.write("\r\n\t\t\t");
					pageContext.outputStart();
					try {
						pageContext.write("<br><table width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>");
						pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1298_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
						pageContext.write("<br><font class=fs>");
						pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd606_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
						pageContext.write("</td></tr></table></td></tr></table><br><img src=");
						pageContext.write(Caster.toString(pageContext.us().get(keys[10])));
						pageContext.write("sp_.gif height=5><br>");
					}
					finally {
						pageContext.outputEnd();
					}
					pageContext.write("\r\n\t\t");
				}
				pageContext.write("\r\n\t");
			}
			pageContext.write("\r\n\t");
			// Reached with 0 on a first visit or after a rejected post; a successful save has
			// already reset it to 1.
			if (Operator.compare(pageContext.us().get(keys[6]),0.0)==0) {
				pageContext.write("\r\n\t\t");
				pageContext.outputStart();
				try {
					pageContext.write("\r\n<img src=");
					pageContext.write(Caster.toString(pageContext.us().get(keys[10])));
					pageContext.write("sp_.gif height=5><br>\r\n<table width=50% class=tranbox><tr class=tranbox2><td class=fs>");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd607_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
					// The form posts back to this page with pa=1, so the submit re-enters the PA
					// branch with form.DETAIL set.
					pageContext.write("\r\n</td></tr></table>\r\n<br><br>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><form action=");
					pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
					pageContext.write("?");
					pageContext.write(escUrlPart(Caster.toString(pageContext.urlScope().get(keys[2]))));
					pageContext.write("f=fed_ad&pa=1 method=post>\r\n<tr class=tb1><td>&nbsp;");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1299_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
					pageContext.write("&nbsp;</td><td><input type=text name=detail maxlength=50 size=30 class=pic></td></tr>\r\n</table></td></tr></table>\r\n<img src=");
					pageContext.write(Caster.toString(pageContext.us().get(keys[10])));
					pageContext.write("sp_.gif height=5><br><input type=button value=\" ");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd608_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
					// This button goes to f=fed_ad without pa or de, which leaves SHOWFORM at 1
					// and shows the listing.
					pageContext.write(" \" class=pic onclick=\"document.location='");
					pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
					pageContext.write("?");
					pageContext.write(escUrlPart(Caster.toString(pageContext.urlScope().get(keys[2]))));
					pageContext.write("f=fed_ad';\"> &nbsp; <input type=submit value=\" ");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd609_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
					pageContext.write(" \"></form>\r\n\t\t");
				}
				finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n\t");
			}
			pageContext.write("\r\n");
		}
		else if (ParameterExists.call(pageContext,"url.DE"))  {
			pageContext.write("\r\n\t");
			pageContext.outputStart();
			try {
				Query query_6_0=(Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_fed_ad.cfm:41");
				try {
					query_6_0.hasBody(true);
					query_6_0.setDatasource(pageContext.us().get(keys[8]));
					int result=query_6_0.doStartTag();
					if (result!=Tag.SKIP_BODY) {
						pageContext.initBody(query_6_0,result);
						try {
							do {
								pageContext.write("delete from fed_ad where userid=");
								pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[9])));
							}
							while(query_6_0.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
						}
						catch(Throwable t) {
							query_6_0.doCatch(t);
						}
						finally {
							if (result!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
							query_6_0.doFinally();
						}
					}
					if (query_6_0.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
				finally {
					pci.reuse(query_6_0);
				}
			}
			finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n\t");
			pageContext.outputStart();
			try {
				pageContext.write("<br><table width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1300_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
				pageContext.write("</td></tr></table></td></tr></table><br><img src=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[10])));
				pageContext.write("sp_.gif height=5><br>");
			}
			finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n");
		}
		pageContext.write("\r\n");
		// Listing section; reached after a save, after a delete, or when no action parameter is
		// present.
		if (Operator.compare(pageContext.us().get(keys[6]),1.0)==0) {
			pageContext.write("\r\n");
			pageContext.outputStart();
			try {
				pageContext.write("\r\n<img src=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[10])));
				pageContext.write("sp_.gif height=5><br>\r\n<table width=80% class=tranbox><tr class=tranbox2><td class=fs>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd610_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
				pageContext.write("<br>\r\n");
				// The post link is offered only while session FED is empty, the same condition the
				// PA branch requires to save.
				if (Operator.compare(pageContext.sessionScope().get(keys[5]),"")==0)  {
					pageContext.write("<a href=");
					pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
					pageContext.write("?");
					pageContext.write(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[2])));
					pageContext.write("f=fed_ad&pa=1><img src=");
					pageContext.write(Caster.toString(pageContext.us().get(keys[10])));
					pageContext.write("b_ar.gif> ");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1301_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
					pageContext.write("</a><br>");
				}
				pageContext.write("\r\n<a href=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
				pageContext.write("?");
				pageContext.write(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[2])));
				pageContext.write("f=fed_ad&de=1><img src=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[10])));
				pageContext.write("b_ar.gif> ");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1302_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
				pageContext.write("</a>\r\n</td></tr></table><img src=");
				pageContext.write(Caster.toString(pageContext.us().get(keys[10])));
				pageContext.write("sp_.gif height=5><br>\r\n");
			}
			finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n");
			// FRFLAG mirrors FRB1: 0 when it is empty, 1 otherwise.
			if (Operator.compare(pageContext.us().get(keys[0]),"")==0)  {
				pageContext.write("\r\n\t");
				pageContext.us().set(keys[11],ConstantsDouble._0);
				pageContext.write("\r\n");
			}
			else {
				pageContext.write("\r\n\t");
				pageContext.us().set(keys[11],ConstantsDouble._1);
				pageContext.write("\r\n");
			}
			pageContext.write("\r\n");
			pageContext.outputStart();
			try {
				pageContext.write("\r\n\r\n");
				pageContext.outputStart();
				try {
					Query query_18_0=(Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_fed_ad.cfm:59");
					try {
						query_18_0.hasBody(true);
						query_18_0.setDatasource(pageContext.us().get(keys[8]));
						// The name "fa" is how the FA key and getQuery("fa") find the result
						// below.
						query_18_0.setName("fa");
						int result=query_18_0.doStartTag();
						if (result!=Tag.SKIP_BODY) {
							pageContext.initBody(query_18_0,result);
							try {
								do {
									// Joins each ad to its user, keeps users on the session's
									// SERVER, newest id first, at most 50 rows.
									pageContext.write("\r\nselect f.id, f.userid, f.datetime, f.detail, u.nic, u.power, u.planetcount from fed_ad f, `user` u where f.userid=u.id and u.server=");
									pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[12])));
									pageContext.write(" order by f.id desc LIMIT 50");
								}
								while(query_18_0.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}
							catch(Throwable t) {
								query_18_0.doCatch(t);
							}
							finally {
								if (result!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
								query_18_0.doFinally();
							}
						}
						if (query_18_0.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
					finally {
						pci.reuse(query_18_0);
					}
				}
				finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n<table width=80%><tr><td align=right>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><Td colspan=2>&nbsp;");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1303_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
				pageContext.write("&nbsp;</td><Td>&nbsp;");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1304_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
				pageContext.write("&nbsp;</td><Td>&nbsp;");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1305_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
				pageContext.write("&nbsp;</td><td class=fs>&nbsp;");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1306_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
				pageContext.write("&nbsp;</td><td class=fs width=100%>&nbsp;");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1307_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
				pageContext.write("&nbsp;</td></tr>\r\n");
				// With no rows, a single placeholder row is written and the row loop is skipped.
				if (Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[13])),0.0)==0) {
					pageContext.write("\r\n<tr class=tb1><Td colspan=7 align=center>&nbsp;<br>");
					pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1308_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
					pageContext.write("<br>&nbsp;</td></tr>\r\n");
				}
				else {
					pageContext.write("\r\n");
					lucee.runtime.type.Query q=pageContext.getQuery("fa");
					int id=pageContext.getId();
					// The query's current row is saved so the finally block can restore it after
					// the loop moves the cursor.
					int savedRow=q.getCurrentrow(id);
					if (q.getRecordcount()>0)  {
						int startRow=1;
						NumberIterator it = NumberIterator.load(startRow,q.getRecordcount());
						// Adding the query to the unscoped lookup makes USERID, NIC, POWER,
						// PLANETCOUNT, DATETIME and DETAIL resolve to the current row's columns;
						// inside this loop keys[9] reads the row's USERID, not the session's.
						pageContext.us().addQuery(q);
						int row=startRow-1;
						try {
							// go moves the cursor to the iterator's row; the loop ends once the
							// iterator passes the record count.
							while(it.isValid(row+1) && q.go(it.current(),id)) {
								row=it.current();
								pageContext.write("\r\n<tr class=tb1><td width=1><a href=");
								pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
								pageContext.write("?");
								pageContext.write(escUrlPart(Caster.toString(pageContext.urlScope().get(keys[2]))));
								pageContext.write("f=mi_intel&eid=");
								pageContext.write(Caster.toString(pageContext.us().get(keys[9])));
								pageContext.write(" ");
								pageContext.write(Caster.toString(pageContext.us().get(keys[14])));
								pageContext.write("><img src=");
								pageContext.write(Caster.toString(pageContext.us().get(keys[10])));
								pageContext.write("letter_v.gif></a></td><td class=fs nowrap>&nbsp;<a href=\"javascript:cmsgu('i.cfm?popup=msguser&uid=");
								pageContext.write(Caster.toString(pageContext.us().get(keys[9])));
								pageContext.write("');\">");
								pageContext.write(Caster.toString(pageContext.us().get(keys[15])));
								pageContext.write("</a>&nbsp;</td><Td align=right class=fs nowrap>&nbsp;");
								// Above 999,999,999 the value is shown in units of 1E09 with two
								// decimals plus a suffix label: 2,500,000,000 becomes 2.50.
								// Smaller values keep comma grouping, 1234567 giving 1,234,567.
								// Trim strips the mask's padding.
								if (Operator.compare(pageContext.us().get(keys[16]),9.99999999E08)>0) {
									pageContext.write(Trim.call(pageContext,NumberFormat.call(pageContext,Operator.divRef(pageContext.us().get(keys[16]),Caster.toDouble(1E09)),"_,_,_,_,_,_,_,_,_,_.__")));
									pageContext.write(" <font class=cy><i>");
									pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc2619_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
									pageContext.write("</i></font>");
								}
								else {
									pageContext.write(Trim.call(pageContext,NumberFormat.call(pageContext,pageContext.us().get(keys[16]),"_,_,_,_,_,_,_,_,_,_")));
								}
								pageContext.write("&nbsp;</td><td align=right class=fs nowrap>&nbsp;");
								pageContext.write(Trim.call(pageContext,NumberFormat.call(pageContext,pageContext.us().get(keys[17]),"_,_,_,_,_,_,_,_,_,_")));
								pageContext.write("&nbsp;</td><td align=center><font class=fsg>&nbsp;");
								// Whole days between the row's DATETIME and now, so an ad posted
								// three days ago shows 3.
								pageContext.write(Caster.toString(Caster.toRef(DateDiff.call(pageContext,"d",Caster.toDate(pageContext.us().get(keys[18]),pageContext.getTimeZone()),Now.call(pageContext)))));
								pageContext.write("&nbsp;</td><td class=fsg>");
								// DETAIL passes through HTMLEditFormat, so markup characters in
								// the stored text are escaped before output.
								pageContext.write(HTMLEditFormat.call(pageContext,Caster.toString(pageContext.us().get(KeyConstants._DETAIL))));
								pageContext.write("</td></tr>\r\n");
							}

						}
						finally {
							// Runs even if writing a row throws: it restores the saved row,
							// removes the query from the lookup and releases the iterator, in that
							// order.
							q.go(savedRow,id);
							pageContext.us().removeQuery();
							NumberIterator.release(it);
						}
					}
					pageContext.write("\r\n");
				}
				pageContext.write("\r\n</table></td></tr></table>\r\n</td></tr></table>\r\n<font class=fs color=silver>");
				pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd611_".concat(Caster.toString(pageContext.us().get(keys[3])))})));
				pageContext.write("</font><br><br>\r\n");
			}
			finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n");
		}
		pageContext.write("\r\n");
		return null;
	}
	@Override
	public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
		return null;
	}
	@Override
	public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {}
	@Override
	public final Object udfDefaultValue(PageContext pageContext, int udfIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
	/**
	 * Encodes RANURL for use inside the markup; it reads UTF-8 bytes, not chars, so one non-ASCII
	 * character becomes several escapes.
	 */
	private static String escUrlPart(String s) {
		StringBuilder sb=new StringBuilder();
		for (byte x : s.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
			// Masking with 0xff turns the signed byte into 0 to 255; every byte from 0x80 up falls
			// outside the kept ranges and is percent-encoded, so "é" becomes %C3%A9.
			char c=(char)(x&0xff);
			// Letters, digits and "-_.=%+" pass unchanged, & becomes &amp; and anything else
			// becomes %XX: "a=1&b c" gives a=1&amp;b%20c.
			if ((c>='a'&&c<='z')||(c>='A'&&c<='Z')||(c>='0'&&c<='9')||"-_.=%+".indexOf(c)>=0) sb.append(c);
			else if (c=='&') sb.append("&amp;");
			else sb.append('%').append(String.format("%02X",(int)c));
		}
		return sb.toString();
	}
	/**
	 * Order fixes each index used in call(): FRB1 is 0, SHOWFORM 6, USERID 9, DATETIME 18; adding
	 * a key must go at the end or every later index shifts.
	 */
	private final void initKeys() {
		this.keys=new Collection.Key[]{
			KeyImpl.intern("FRB1"),KeyImpl.intern("FRF"),KeyImpl.intern("RANURL"),KeyImpl.intern("XW"),KeyImpl.intern("MENULVL"),KeyImpl.intern("FED"),KeyImpl.intern("SHOWFORM"),KeyImpl.intern("CHECKTEXT"),KeyImpl.intern("DS"),KeyImpl.intern("USERID"),KeyImpl.intern("IDIR"),KeyImpl.intern("FRFLAG"),KeyImpl.intern("SERVER"),KeyImpl.intern("FA"),KeyImpl.intern("FRB2"),KeyImpl.intern("NIC"),KeyImpl.intern("POWER"),KeyImpl.intern("PLANETCOUNT"),

			KeyImpl.intern("DATETIME")
		};
	}

}
