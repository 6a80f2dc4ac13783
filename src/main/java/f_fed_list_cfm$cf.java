/*
 * Renders the federation list for one game server in one of two layouts, picked by the
 * client-scoped FEDLISTTYPE value. Layout 0 is a summary of up to 30 federations ordered by
 * t_planet and paged by a planet threshold. Layout 1 is an averages table of up to 50 federations
 * with more than four members, sortable by six columns. In layout 0, when the cluster_cache
 * timestamp for the server is more than 24 hours old, the page also recomputes each federation's
 * totals and averages from the user and ship tables and writes them back to fed; layout 1 only
 * reads those stored columns. call() keeps every intermediate value in unscoped variables reached
 * through pc.us(), so the steps depend on running in order. encodeHtml and encodeJs escape values
 * before they are written into HTML and into inline JavaScript strings.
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
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.query.QueryExecute;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.LiteralStruct;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.FunctionValueImpl;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page class that the Lucee runtime executes through call(pc). The udfs array is empty, so
 * udfCall, threadCall and udfDefaultValue do no work.
 */
public final class f_fed_list_cfm$cf extends PageImpl {

	/**
	 * Set to an empty array in the constructor, while getImportDefintions builds its own new empty
	 * array on each call.
	 */
	private final ImportDefintion[] imports;

	/**
	 * Filled by initKeys with the same names, in the same order, as the static keys below.
	 */
	private Collection.Key[] keys;
	/**
	 * Interned keys for scope and query-column lookups by name. Lookups are case-insensitive, so
	 * FRB1 also matches a variable written as frb1 in a query column or URL parameter.
	 */
	private final static Collection.Key FRB1=KeyImpl.intern("FRB1");
	private final static Collection.Key FRF=KeyImpl.intern("FRF");
	private final static Collection.Key RANURL=KeyImpl.intern("RANURL");
	private final static Collection.Key XW=KeyImpl.intern("XW");
	private final static Collection.Key MENULVL=KeyImpl.intern("MENULVL");
	private final static Collection.Key FED=KeyImpl.intern("FED");
	private final static Collection.Key IDIR=KeyImpl.intern("IDIR");
	private final static Collection.Key SERVER=KeyImpl.intern("SERVER");
	private final static Collection.Key DMFLAG=KeyImpl.intern("DMFLAG");
	private final static Collection.Key FEDLISTCACHETIME=KeyImpl.intern("FEDLISTCACHETIME");
	private final static Collection.Key FRFLAG=KeyImpl.intern("FRFLAG");
	private final static Collection.Key S_SE=KeyImpl.intern("S_SE");
	private final static Collection.Key SE=KeyImpl.intern("SE");
	private final static Collection.Key TY=KeyImpl.intern("TY");
	private final static Collection.Key FEDLISTTYPE=KeyImpl.intern("FEDLISTTYPE");
	private final static Collection.Key DUHFLAG=KeyImpl.intern("DUHFLAG");
	private final static Collection.Key NX=KeyImpl.intern("NX");
	private final static Collection.Key NICECACHE_DISPLAY=KeyImpl.intern("NICECACHE_DISPLAY");
	private final static Collection.Key DS=KeyImpl.intern("DS");
	private final static Collection.Key DATETIME=KeyImpl.intern("DATETIME");
	private final static Collection.Key T_MEMBER=KeyImpl.intern("T_MEMBER");
	private final static Collection.Key LASTACCESS1=KeyImpl.intern("LASTACCESS1");
	private final static Collection.Key TLASTACCESS1=KeyImpl.intern("TLASTACCESS1");
	private final static Collection.Key LASTACCESS2=KeyImpl.intern("LASTACCESS2");
	private final static Collection.Key TLASTACCESS2=KeyImpl.intern("TLASTACCESS2");
	private final static Collection.Key LASTACCESS3=KeyImpl.intern("LASTACCESS3");
	private final static Collection.Key TLASTACCESS3=KeyImpl.intern("TLASTACCESS3");
	private final static Collection.Key A_LLASTACCESS=KeyImpl.intern("A_LLASTACCESS");
	private final static Collection.Key T_OUTPOST=KeyImpl.intern("T_OUTPOST");
	private final static Collection.Key A_OUTPOST=KeyImpl.intern("A_OUTPOST");
	private final static Collection.Key A_POWER=KeyImpl.intern("A_POWER");
	private final static Collection.Key T_POWER=KeyImpl.intern("T_POWER");
	private final static Collection.Key A_PLANET=KeyImpl.intern("A_PLANET");
	private final static Collection.Key T_PLANET=KeyImpl.intern("T_PLANET");
	private final static Collection.Key A_LASTACCESS=KeyImpl.intern("A_LASTACCESS");
	private final static Collection.Key T_LOGIN=KeyImpl.intern("T_LOGIN");
	private final static Collection.Key A_SIGNUP=KeyImpl.intern("A_SIGNUP");
	private final static Collection.Key T_SIGNUP=KeyImpl.intern("T_SIGNUP");
	private final static Collection.Key FEDLIST=KeyImpl.intern("FEDLIST");
	private final static Collection.Key DISPLAYMSG=KeyImpl.intern("DISPLAYMSG");
	private final static Collection.Key LASTPLANET=KeyImpl.intern("LASTPLANET");
	private final static Collection.Key RC=KeyImpl.intern("RC");
	private final static Collection.Key D_POWER=KeyImpl.intern("D_POWER");
	private final static Collection.Key D_PLANET=KeyImpl.intern("D_PLANET");
	private final static Collection.Key FEDTAG=KeyImpl.intern("FEDTAG");
	private final static Collection.Key FEDTAGLOC=KeyImpl.intern("FEDTAGLOC");
	private final static Collection.Key SHORTDETAIL=KeyImpl.intern("SHORTDETAIL");
	private final static Collection.Key SERVER_MAX=KeyImpl.intern("SERVER_MAX");
	private final static Collection.Key VNO=KeyImpl.intern("VNO");
	private final static Collection.Key VPR=KeyImpl.intern("VPR");
	private final static Collection.Key VPLANETS=KeyImpl.intern("VPLANETS");
	private final static Collection.Key VAGE=KeyImpl.intern("VAGE");
	private final static Collection.Key VACTIVE=KeyImpl.intern("VACTIVE");
	private final static Collection.Key VOP=KeyImpl.intern("VOP");
	private final static Collection.Key FEDLISTURLTX=KeyImpl.intern("FEDLISTURLTX");
	private final static Collection.Key TX=KeyImpl.intern("TX");
	private final static Collection.Key TQUERY=KeyImpl.intern("TQUERY");
	private final static Collection.Key D_OUTPOST=KeyImpl.intern("D_OUTPOST");
	private final static Collection.Key TEMP1=KeyImpl.intern("TEMP1");
	private final static Collection.Key D_LASTACCESS=KeyImpl.intern("D_LASTACCESS");
	private final static Collection.Key D_SIGNUP=KeyImpl.intern("D_SIGNUP");
	
	private CIPage[] subs;

	/**
	 * initKeys runs first so the key array exists before anything else is set up. setPageSource
	 * ties this page object to its source, which the runtime uses to resolve it.
	 */
	public f_fed_list_cfm$cf(PageSource ps) {
		initKeys();
		this.imports=new ImportDefintion[]{
		};
		this.udfs=new UDFProperties[]{
		};
		setPageSource(ps);
	}

	/**
	 * Fixed metadata the runtime reads back. Each of these getters returns a literal and does no
	 * work per request.
	 */
	@Override
	public final long getVersion(){return -3667992527742311643L;}

	@Override
	public final ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[0];
	}

	@Override
	public final long getSourceLastModified() { return 1584228878855L; }

	@Override
	public final long getSourceLength() { return 18676L; }

	@Override
	public final long getCompileTime() { return 1586422560285L; }

	@Override
	public final int getHash() { return -605454578; }

	@Override
	public final Object call(PageContext pc) throws Throwable {
		// the page may only be run as an include of the application
		if(Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"),"NO")==0) {
			// The refusal message is written inside an outputStart/outputEnd pair so it is emitted
			// as page output before the abort.
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			}
			finally {
				pc.outputEnd();
			}
			// The abort tag comes from the page context's tag pool and goes back through reuse in
			// the finally block. If doEndTag reports SKIP_PAGE, a page-scoped Abort exception is
			// thrown, and nothing after this point runs.
			Abort abort=(Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_fed_list.cfm:1");
			try {
				abort.doStartTag();
				if(abort.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pc).reuse(abort);
			}
		}
		// Literal line breaks between blocks are kept so the markup matches the page layout; they
		// do not affect logic.
		pc.write("\r\n\r\n");
		pc.outputStart();
		try {
			pc.write("\r\n");
			// The navigation-bar script is emitted only when FRB1 is non-empty. FRB1 is written
			// raw after a space inside each anchor tag, so its text becomes extra markup inside
			// that tag.
			if(Operator.compare(pc.us().get(FRB1),"")!=0) {
				pc.write("\r\n<script>top.document.getElementById('navbar2').innerHTML='<font class=cw><a href=");
				pc.write(Caster.toString(pc.us().get(FRF)));
				pc.write("?");
				// RANURL comes from the URL and is HTML-encoded before it is placed in an href.
				// For example, "a=1&" is written as "a=1&#38;", which the browser reads back as
				// "a=1&".
				pc.write(encodeHtml(pc.urlScope().get(RANURL)));
				pc.write("f=fed_detail ");
				pc.write(Caster.toString(pc.us().get(FRB1)));
				pc.write(">");
				// Evaluate resolves an application-scope variable whose name is the fixed prefix
				// followed by the current XW value, so XW selects which variant of the text is
				// shown. A name that is not defined raises an error and stops the page.
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1291_"
						+Caster.toString(pc.us().get(XW))})));
				pc.write("</u></a> &nbsp;<font class=fs>></font>&nbsp; <a href=");
				pc.write(Caster.toString(pc.us().get(FRF)));
				pc.write("?");
				pc.write(encodeHtml(pc.urlScope().get(RANURL)));
				pc.write("f=fed_list ");
				pc.write(Caster.toString(pc.us().get(FRB1)));
				pc.write("><u>");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1292_"
						+Caster.toString(pc.us().get(XW))})));
				pc.write("</u></a>");
				// Links for creating a federation need MENULVL of at least 10. The forum and leave
				// links are added only when the session's FED is non-empty.
				if(Operator.compare(pc.sessionScope().get(MENULVL),10D)>=0) {
					pc.write(" &nbsp;.&nbsp; <a href=");
					pc.write(Caster.toString(pc.us().get(FRF)));
					pc.write("?");
					pc.write(encodeHtml(pc.urlScope().get(RANURL)));
					pc.write("f=fed_new ");
					pc.write(Caster.toString(pc.us().get(FRB1)));
					pc.write(">");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1293_"
							+Caster.toString(pc.us().get(XW))})));
					pc.write("</u></a>");
					if(Operator.compare(pc.sessionScope().get(FED),"")!=0) {
						pc.write(" &nbsp;.&nbsp; <a href=");
						pc.write(Caster.toString(pc.us().get(FRF)));
						pc.write("?");
						pc.write(encodeHtml(pc.urlScope().get(RANURL)));
						pc.write("f=fed_forum ");
						pc.write(Caster.toString(pc.us().get(FRB1)));
						pc.write(">");
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1294_"
								+Caster.toString(pc.us().get(XW))})));
						pc.write("</u></a> &nbsp;.&nbsp; <a href=");
						pc.write(Caster.toString(pc.us().get(FRF)));
						pc.write("?");
						pc.write(encodeHtml(pc.urlScope().get(RANURL)));
						pc.write("f=fed_leave ");
						pc.write(Caster.toString(pc.us().get(FRB1)));
						pc.write(">");
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1295_"
								+Caster.toString(pc.us().get(XW))})));
						pc.write("</u></a>");
					}
				}
				pc.write("';</script>");
			}
			pc.write("\r\n\r\n");
			// Adds the page heading only when the request's f parameter is exactly fed_list, so
			// other callers can include this page without it.
			if(Operator.compare(pc.urlScope().get(KeyConstants._F),"fed_list")==0) {
				pc.write("<br><font class=ft>");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc502_"
						+Caster.toString(pc.us().get(XW))})));
				pc.write("</font><br>");
			}
			pc.write("\r\n");
			// An empty session FED puts an information box above the list, with a link to the
			// fed_ad view.
			if(Operator.compare(pc.sessionScope().get(FED),"")==0) {
				pc.write("\r\n<img src=");
				pc.write(Caster.toString(pc.us().get(IDIR)));
				pc.write("sp_.gif height=5><br>\r\n<table width=80% class=tranbox><tr class=tranbox2><td class=fs>\r\n<font class=cy>");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd188_"
						+Caster.toString(pc.us().get(XW))})));
				pc.write("</font><br>\r\n");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd189_"
						+Caster.toString(pc.us().get(XW))})));
				pc.write("<br><img src=");
				pc.write(Caster.toString(pc.us().get(IDIR)));
				pc.write("sp_.gif height=5><br>\r\n<font class=cy>");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd190_"
						+Caster.toString(pc.us().get(XW))})));
				pc.write("</font><br>\r\n");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd191_"
						+Caster.toString(pc.us().get(XW))})));
				pc.write("<br>\r\n<a href=");
				pc.write(Caster.toString(pc.us().get(FRF)));
				pc.write("?");
				pc.write(encodeHtml(pc.urlScope().get(RANURL)));
				pc.write("f=fed_ad><img src=");
				pc.write(Caster.toString(pc.us().get(IDIR)));
				pc.write("b_ar.gif> ");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc503_"
						+Caster.toString(pc.us().get(XW))})));
				pc.write("</a>\r\n</td></tr></table><img src=");
				pc.write(Caster.toString(pc.us().get(IDIR)));
				pc.write("sp_.gif height=5><br>\r\n");
			}
			pc.write("\r\n");
		}
		finally {
			pc.outputEnd();
		}
		pc.write("\r\n\r\n");
		// The next steps fill the request variables that the rest of the page reads: DMFLAG,
		// FEDLISTCACHETIME, FRFLAG, S_SE and the client-scoped FEDLISTTYPE.
		if(true) {
			// The flag depends on whether an application variable for the session's server exists,
			// with the server number inserted in the middle of the name. DMFLAG 1 later hides the
			// Summary and Averages toggle links.
			if(IsDefined.call(pc,"application.server"+Caster.toString(pc.sessionScope().get(SERVER))+"_tournament_start")) {
				pc.us().set(DMFLAG,ConstantsDouble._1);
				pc.us().set(FEDLISTCACHETIME,Caster.toDouble(300D));
			}
			else {
				pc.us().set(DMFLAG,ConstantsDouble._0);
				pc.us().set(FEDLISTCACHETIME,Caster.toDouble(99999D));
			}
			// FRFLAG turns FRB1 into 0 or 1 and becomes the first part of the cache key built for
			// cf_nicecache, so output with and without FRB1 is cached separately.
			if(Operator.compare(pc.us().get(FRB1),"")==0) {
				pc.us().set(FRFLAG,ConstantsDouble._0);
			}
			else {
				pc.us().set(FRFLAG,ConstantsDouble._1);
			}
			// selected server: form, then url, then the player's own server
			if(ParameterExists.call(pc, "form.SE")) {
				// Form values win over URL values. This lets the server drop-down, which posts se,
				// override an se left in the link.
				pc.us().set(S_SE,pc.formScope().get(SE));
			}
			else if(ParameterExists.call(pc, "url.SE")) {
				pc.us().set(S_SE,pc.urlScope().get(SE));
			}
			else {
				pc.us().set(S_SE,pc.sessionScope().get(SERVER));
			}
			// Only 0 and 1 from the URL are accepted as the layout; any other value stores 0. The
			// choice lives in the client scope, so later requests that omit ty keep it.
			if(ParameterExists.call(pc, "url.TY")) {
				if(Operator.compare(pc.urlScope().get(TY),0D)==0||Operator.compare(pc.urlScope().get(TY),1D)==0) {
					pc.clientScope().set(FEDLISTTYPE,pc.urlScope().get(TY));
				}
				else {
					pc.clientScope().set(FEDLISTTYPE,ConstantsDouble._0);
				}
			}
			else if(ParameterExists.call(pc, "client.FEDLISTTYPE")) {
				if(Operator.compare(pc.clientScope().get(FEDLISTTYPE),1D)==0||Operator.compare(pc.clientScope().get(FEDLISTTYPE),0D)==0) {
					pc.us().set(DUHFLAG,ConstantsDouble._1);
				}
				else {
					pc.clientScope().set(FEDLISTTYPE,ConstantsDouble._0);
				}
			}
			else {
				pc.clientScope().set(FEDLISTTYPE,ConstantsDouble._0);
			}
			// IsNumeric returns a boolean, and comparing it with "NO" is true when it is false. A
			// non-numeric S_SE, or one containing a space such as "2 ", falls back to the
			// session's server, because S_SE is later written into SQL and table names.
			if(Operator.compare(IsNumeric.call(pc, pc.us().get(S_SE)),"NO")==0||Operator.ct(pc.us().get(S_SE)," ")) {
				pc.us().set(S_SE,pc.sessionScope().get(SERVER));
			}
		}
		pc.write("\r\n\r\n");
		// FEDLISTTYPE 0 selects the cached summary layout. Any other value, which after the checks
		// above can only be 1, selects the averages table.
		if(Operator.compare(pc.clientScope().get(FEDLISTTYPE),0D)==0) {
			pc.write("\r\n\t");
			// NX is the exclusive upper bound on t_planet used for paging. Non-numeric or
			// non-positive values and a missing parameter all become 0, which means the first
			// page. For example, nx=abc and nx=-5 both give 0, and nx=1200 is kept.
			if(ParameterExists.call(pc, "url.NX")) {
				pc.write("\r\n\t\t");
				if(Operator.compare(IsNumeric.call(pc, pc.urlScope().get(NX)),"NO")==0) {
					pc.write("\r\n\t\t\t");
					pc.urlScope().set(NX,ConstantsDouble._0);
					pc.write("\r\n\t\t");
				}
				else if(Operator.compare(pc.urlScope().get(NX),0D)<=0) {
					pc.write("\r\n\t\t\t");
					pc.urlScope().set(NX,ConstantsDouble._0);
					pc.write("\r\n\t\t");
				}
				pc.write("\r\n\t");
			}
			else {
				pc.write("\r\n\t\t");
				pc.urlScope().set(NX,ConstantsDouble._0);
				pc.write("\r\n\t");
			}
			pc.write("\r\n");
			// Wraps the whole summary in the cf_nicecache custom tag with time 86400 and a var key
			// built from FRFLAG, S_SE, XW and NX. For example, FRFLAG 0, S_SE 3, XW "x" and NX 0
			// give "fed_list03_x_0", so each server, XW value and page has its own entry.
			CFTag cfTag=(CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/f_fed_list.cfm:70");
			try {
				cfTag.setAppendix("nicecache");
				cfTag.hasBody(true);
				cfTag.setDynamicAttribute(null,KeyConstants._time,"86400");
				cfTag.setDynamicAttribute(null,KeyConstants._var,"fed_list"+Caster.toString(pc.us().get(FRFLAG))+Caster.toString(pc.us().get(S_SE))+"_"+Caster.toString(pc.us().get(XW))+"_"+Caster.toString(pc.urlScope().get(NX)));
				// Standard body-tag protocol: SKIP_BODY skips the body, initBody opens a body
				// buffer, and the do/while repeats while doAfterBody returns EVAL_BODY_AGAIN.
				// Throwables go to doCatch, and the buffer is popped unless the body was included
				// directly.
				int doStartTag=cfTag.doStartTag();
				if(doStartTag!=Tag.SKIP_BODY) {
					pc.initBody(cfTag, doStartTag);
					try {
						do {
							// The body writes anything only when the URL value NICECACHE_DISPLAY
							// equals 1. Otherwise each pass through the body produces no output
							// and runs no queries.
							if(Operator.compare(pc.urlScope().get(NICECACHE_DISPLAY),1D)==0) {
								pc.write("\r\n\r\n");
								pc.outputStart();
								try {
									// Query c reads one timestamp from cluster_cache. Its id is
									// the digit 4 followed directly by S_SE, so server 3 reads id
									// 43. This is why S_SE must be a plain number.
									Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_fed_list.cfm:72");
									try {
										query.hasBody(true);
										query.setDatasource(pc.us().get(DS));
										query.setName("c");
										int doStartTag2=query.doStartTag();
										if(doStartTag2!=Tag.SKIP_BODY) {
											pc.initBody(query, doStartTag2);
											try {
												do {
													pc.write("select datetime from cluster_cache where id=4");
													pc.writePSQ(Caster.toString(pc.us().get(S_SE)));
												}
												while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
											}
											catch(Throwable t){
												query.doCatch(t);
											}
											finally {
												// The body buffer is popped only if initBody pushed
												// one, which happens for every start result except
												// EVAL_BODY_INCLUDE. Pops and pushes must stay
												// paired.
												if(doStartTag2!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
												query.doFinally();
											}
										}
										if(query.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
									finally {
										((PageContextImpl) pc).reuse(query);
									}
								}
								finally {
									pc.outputEnd();
								}
								// pc.get reads DATETIME from the current row of query c, which is
								// the first row after the query runs. DateDiff in hours against
								// Now decides whether the stored federation figures are refreshed.
								pc.write("\r\n");
								// the federation totals are recalculated once the cache entry is older than a day
								if(Operator.compare(DateDiff.call(pc, "h", Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._C),DATETIME),pc.getTimeZone()), Now.call(pc)),24D)>0) {
									pc.write("\r\n");
									pc.outputStart();
									try {
										// Query f builds one row per federation on the server.
										// DATEDIFF(x, NOW()) counts days from now to x, so a last
										// access three days ago gives -3. t_login adds these
										// values for members before now plus five minutes and
										// subtracts them for members after it. t_outpost sums ship
										// power from the ship_usero table whose name ends in S_SE.
										Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_fed_list.cfm:74");
										try {
											query.hasBody(true);
											query.setDatasource(pc.us().get(DS));
											query.setName("f");
											int doStartTag2=query.doStartTag();
											if(doStartTag2!=Tag.SKIP_BODY) {
												pc.initBody(query, doStartTag2);
												try {
													do {
														pc.write("\r\nselect f.id as id, count(u.id) as t_member, sum(u.power) as t_power, sum(u.planetcount) as t_planet, ((select IFNULL(sum(DATEDIFF(uy1.lastaccess,NOW())),0) from `user` uy1 where uy1.fedid=f.id and uy1.lastaccess<");
														// DateAdd with "n" adds minutes, so the cutoff is
														// five minutes from the current time.
														pc.writePSQ(Caster.toString(DateAdd.call(pc, "n",5D, Now.call(pc))));
														pc.write(" )+((select IFNULL(sum(DATEDIFF(uy2.lastaccess,NOW())),0) from `user` uy2 where uy2.fedid=f.id and uy2.lastaccess>");
														pc.writePSQ(Caster.toString(DateAdd.call(pc, "n",5D, Now.call(pc))));
														pc.write(" )*-1)) as t_login, sum(DATEDIFF(u.p_signup,NOW())) as t_signup, ( (select sum(s.power) from ship_usero");
														pc.writePSQ(Caster.toString(pc.us().get(S_SE)));
														// lastaccess1 to lastaccess3 come from single-row
														// subqueries on the three leader ids. A missing
														// leader yields NULL, which reaches the loop below
														// as an empty string.
														pc.write(" s where s.fed=f.id) ) as t_outpost\r\n,(select DATEDIFF(ux1.lastaccess,NOW()) from `user` ux1 where ux1.id=f.leader) as lastaccess1\r\n,(select DATEDIFF(ux2.lastaccess,NOW()) from `user` ux2 where ux2.id=f.leader2) as lastaccess2\r\n,(select DATEDIFF(ux3.lastaccess,NOW()) from `user` ux3 where ux3.id=f.leader3) as lastaccess3\r\nfrom `user` u, fed f where f.server=");
														pc.writePSQ(Caster.toString(pc.us().get(S_SE)));
														pc.write(" and u.fedid=f.id group by f.id, f.leader, f.leader2, f.leader3\r\n");
													}
													while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
												}
												catch(Throwable t){
													query.doCatch(t);
												}
												finally {
													if(doStartTag2!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
													query.doFinally();
												}
											}
											if(query.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
										}
										finally {
											((PageContextImpl) pc).reuse(query);
										}
									}
									finally {
										pc.outputEnd();
									}
									pc.write("\r\n");
									// Looping a query: the current row is saved and addQuery puts
									// f on the lookup chain. Each go() moves to a row, so unscoped
									// names like T_MEMBER read that row's columns. The finally
									// block restores the row, removes the query and releases the
									// pooled iterator.
									lucee.runtime.type.Query fedlist=pc.getQuery("f");
									int id=pc.getId();
									int currentrow=fedlist.getCurrentrow(id);
									if(fedlist.getRecordcount()>0) {
										int startrow=1;
										NumberIterator iterator=NumberIterator.load(startrow,fedlist.getRecordcount());
										pc.us().addQuery(fedlist);
										int row=startrow-1;
										try {
											while(iterator.isValid(row+1) && fedlist.go(iterator.current(),id)) {
												row=iterator.current();
												pc.write("\r\n");
												// Rows with an empty or non-positive member count
												// are skipped. This also keeps every division by
												// T_MEMBER below away from zero.
												if(true &&Operator.compare(Len.call(pc, pc.us().get(T_MEMBER)),0D)>0&&Operator.compare(pc.us().get(T_MEMBER),0D)>0) {
													// the leaders' last access comes as a negative day difference
													if(Operator.compare(Len.call(pc, pc.us().get(LASTACCESS1)),0D)==0) {
														pc.us().set(TLASTACCESS1,Caster.toDouble(9999D));
													}
													else if(Operator.compare(pc.us().get(LASTACCESS1),0D)<0) {
														pc.us().set(TLASTACCESS1,Operator.multiplyRef(pc.us().get(LASTACCESS1),ConstantsDouble.__1));
													}
													else {
														pc.us().set(TLASTACCESS1,pc.us().get(LASTACCESS1));
													}
													// An empty second or third leader value is copied
													// through as empty rather than set to 9999. The
													// length checks below then leave that leader out of
													// the average.
													if(Operator.compare(Len.call(pc, pc.us().get(LASTACCESS2)),0D)>0&&Operator.compare(pc.us().get(LASTACCESS2),0D)<0) {
														pc.us().set(TLASTACCESS2,Operator.multiplyRef(pc.us().get(LASTACCESS2),ConstantsDouble.__1));
													}
													else {
														pc.us().set(TLASTACCESS2,pc.us().get(LASTACCESS2));
													}
													if(Operator.compare(Len.call(pc, pc.us().get(LASTACCESS3)),0D)>0&&Operator.compare(pc.us().get(LASTACCESS3),0D)<0) {
														pc.us().set(TLASTACCESS3,Operator.multiplyRef(pc.us().get(LASTACCESS3),ConstantsDouble.__1));
													}
													else {
														pc.us().set(TLASTACCESS3,pc.us().get(LASTACCESS3));
													}
													// The leaders' average is stored as tenths of a day
													// and truncated by Fix. For example, T1=3, T2=7 and
													// T3 empty take the middle branch: (3+7)/2*10 = 50.
													// When T2 is empty, only T1 is used even if T3 is
													// set.
													if(Operator.compare(Len.call(pc, pc.us().get(TLASTACCESS2)),0D)>0&&Operator.compare(Len.call(pc, pc.us().get(TLASTACCESS3)),0D)>0) {
														pc.us().set(A_LLASTACCESS,Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.plusRef(Operator.plusRef(pc.us().get(TLASTACCESS1),pc.us().get(TLASTACCESS2)),pc.us().get(TLASTACCESS3)),ConstantsDouble._3),ConstantsDouble._10)))));
													}
													else if(Operator.compare(Len.call(pc, pc.us().get(TLASTACCESS2)),0D)>0) {
														pc.us().set(A_LLASTACCESS,Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(Operator.plusRef(pc.us().get(TLASTACCESS1),pc.us().get(TLASTACCESS2)),ConstantsDouble._2),ConstantsDouble._10)))));
													}
													else {
														pc.us().set(A_LLASTACCESS,Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(pc.us().get(TLASTACCESS1),ConstantsDouble._10)))));
													}
													// Caps the leaders' figure at 9999. This is the same
													// value a missing first leader gets, so both sort
													// equally.
													if(Operator.compare(pc.us().get(A_LLASTACCESS),9999D)>0) {
														pc.us().set(A_LLASTACCESS,Caster.toDouble(9999D));
													}
													// No ship power gives 0. Otherwise the value is ten
													// times the per-member average, truncated: 25 over 4
													// members gives 25/4*10 = 62.5, stored as 62.
													if(Operator.compare(Len.call(pc, pc.us().get(T_OUTPOST)),0D)==0) {
														pc.us().set(A_OUTPOST,ConstantsDouble._0);
													}
													else {
														pc.us().set(A_OUTPOST,Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(pc.us().get(T_OUTPOST),pc.us().get(T_MEMBER)),ConstantsDouble._10)))));
													}
													// Power is stored at ten times its per-member
													// average, like the outpost figure. Planets are plain
													// per-member averages with the fraction dropped. A
													// total of 10,000 planets over 3 members stores 3333.
													pc.us().set(A_POWER,Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(pc.us().get(T_POWER),pc.us().get(T_MEMBER)),ConstantsDouble._10)))));
													pc.us().set(A_PLANET,Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(pc.us().get(T_PLANET),pc.us().get(T_MEMBER))))));
													// T_LOGIN is a sum of day differences, usually zero
													// or negative, so this average in tenths of a day is
													// usually negative too. For example, -12 over 4
													// members gives -30. The 9999 cap only limits large
													// positive values.
													pc.us().set(A_LASTACCESS,Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(pc.us().get(T_LOGIN),pc.us().get(T_MEMBER)),ConstantsDouble._10)))));
													if(Operator.compare(pc.us().get(A_LASTACCESS),9999D)>0) {
														pc.us().set(A_LASTACCESS,Caster.toDouble(9999D));
													}
													// Signup age uses the same scheme: days from now to
													// p_signup, averaged per member, times ten,
													// truncated, and capped at 9999 above.
													pc.us().set(A_SIGNUP,Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(pc.us().get(T_SIGNUP),pc.us().get(T_MEMBER)),ConstantsDouble._10)))));
													if(Operator.compare(pc.us().get(A_SIGNUP),9999D)>0) {
														pc.us().set(A_SIGNUP,Caster.toDouble(9999D));
													}
													// Writes the recomputed figures back to the fed row
													// with this row's id. The mask of underscores makes
													// NumberFormat print a rounded whole number with
													// padding, and Trim removes the padding, so
													// 1234567.8 becomes 1234568. The datasource is
													// passed in the options struct because the statement
													// has no parameters.
													QueryExecute.call(pc, "\r\n            UPDATE\r\n                fed\r\n            SET\r\n                t_member = "+Caster.toString(pc.us().get(T_MEMBER))+",\r\n                t_power = "+Trim.call(pc, NumberFormat.call(pc, pc.us().get(T_POWER),"____________________________________"))+",\r\n                t_planet = "+Trim.call(pc, NumberFormat.call(pc, pc.us().get(T_PLANET),"____________________________________"))+",\r\n                a_power = "+Caster.toString(pc.us().get(A_POWER))+", a_planet="+Caster.toString(pc.us().get(A_PLANET))+", a_llastaccess="+Caster.toString(pc.us().get(A_LLASTACCESS))+",\r\n                a_lastaccess = "+Caster.toString(pc.us().get(A_LASTACCESS))+",\r\n                a_signup = "+Caster.toString(pc.us().get(A_SIGNUP))+",\r\n                a_outpost = "+Trim.call(pc, NumberFormat.call(pc, pc.us().get(A_OUTPOST),"____________________________________"))+"\r\n            WHERE\r\n                id = "+Caster.toString(pc.us().get(KeyConstants._ID))+"\r\n            ;\r\n        ",LiteralStruct.call(pc, new Object[0]),LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(KeyConstants._DATASOURCE,pc.us().get(DS))}));
												}
												pc.write("\r\n");
											}
										}
										finally {
											// Puts query f back on the row it had before the loop,
											// so later references to f see the same row as before.
											fedlist.go(currentrow,id);
											pc.us().removeQuery();
											NumberIterator.release(iterator);
										}
									}
									pc.write("\r\n\r\n");
								}
								pc.write("\r\n\r\n");
								pc.outputStart();
								try {
									// Query fedlist takes the 30 federations with the most
									// planets. With NX above 0, only rows with t_planet below NX
									// qualify. The next link passes the last row's t_planet as nx,
									// so a page ending at 5400 leads to rows with t_planet under
									// 5400.
									Query query2=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_fed_list.cfm:154");
									try {
										query2.hasBody(true);
										query2.setDatasource(pc.us().get(DS));
										query2.setName("fedlist");
										int doStartTag2=query2.doStartTag();
										if(doStartTag2!=Tag.SKIP_BODY) {
											pc.initBody(query2, doStartTag2);
											try {
												do {
													pc.write("select  id, name, fedtag, shortdetail, t_member, t_planet, t_power from fed where server=");
													pc.writePSQ(Caster.toString(pc.us().get(S_SE)));
													pc.write(" ");
													if(Operator.compare(pc.urlScope().get(NX),0D)>0) {
														pc.write("and t_planet<");
														pc.writePSQ(Caster.toString(pc.urlScope().get(NX)));
													}
													pc.write(" order by t_planet desc LIMIT 0,30");
												}
												while(query2.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
											}
											catch(Throwable t){
												query2.doCatch(t);
											}
											finally {
												if(doStartTag2!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
												query2.doFinally();
											}
										}
										if(query2.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
									}
									finally {
										((PageContextImpl) pc).reuse(query2);
									}
								}
								finally {
									pc.outputEnd();
								}
								pc.write("\r\n\r\n");
								// With no rows, DISPLAYMSG holds one message row and LASTPLANET is
								// 0. The next link then carries nx=0, which returns to the first
								// page.
								if(Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(FEDLIST)),0D)==0) {
									pc.write("\r\n\t");
									pc.us().set(DISPLAYMSG,"<tr class=tb1><Td colspan=5 align=center><br>"+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc508_"+Caster.toString(pc.us().get(XW))}))+"<br></td></tr>");
									pc.write("\r\n\t");
									pc.us().set(LASTPLANET,ConstantsDouble._0);
									pc.write("\r\n");
								}
								else {
									pc.write("\r\n\t");
									// DISPLAYMSG is reset before the loop because each row's HTML
									// is appended to it. The table written later outputs it in one
									// piece.
									pc.us().set(DISPLAYMSG,"");
									pc.write("\r\n\t");
									lucee.runtime.type.Query fedlist2=pc.getQuery("fedlist");
									int id=pc.getId();
									int currentrow2=fedlist2.getCurrentrow(id);
									if(fedlist2.getRecordcount()>0) {
										int startrow=1;
										NumberIterator iterator=NumberIterator.load(startrow,fedlist2.getRecordcount());
										pc.us().addQuery(fedlist2);
										int row=startrow-1;
										try {
											while(iterator.isValid(row+1) && fedlist2.go(iterator.current(),id)) {
												row=iterator.current();
												pc.write("\r\n\t\t");
												if(true) {
													// Rows with an empty or non-positive member count
													// produce no HTML, but LASTPLANET below is still
													// updated from them.
													if(Operator.compare(Len.call(pc, pc.us().get(T_MEMBER)),0D)>0&&Operator.compare(pc.us().get(T_MEMBER),0D)>0) {
														// RC is the query's current row number. It makes
														// each table row's element id unique, so row 7 gets
														// n_207.
														pc.us().set(RC,pc.us().get(KeyConstants._CURRENTROW));
														// Power is scaled to one of three units chosen by
														// threshold, with two decimals. For example,
														// 2,500,000 is not below 1,000,000 and gives "2.50
														// mil". The largest unit takes its label from an
														// application variable selected by XW.
														if(Operator.compare(pc.us().get(T_POWER),1000000000D)>=0) {
															pc.us().set(D_POWER,Trim.call(pc, NumberFormat.call(pc, Operator.divRef(pc.us().get(T_POWER),Caster.toDouble(1000000000D)),"_,_,_,_,_,_,_,_,_,_.__"))+" <font class=cy><i>"+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc337_"+Caster.toString(pc.us().get(XW))})));
														}
														else if(Operator.compare(pc.us().get(T_POWER),1000000D)>=0) {
															pc.us().set(D_POWER,Trim.call(pc, NumberFormat.call(pc, Operator.divRef(pc.us().get(T_POWER),Caster.toDouble(1000000D)),"_,_,_,_,_,_,_,_,_,_.__"))+" <font class=co><i>mil");
														}
														else {
															pc.us().set(D_POWER,"<font class=cg>"+Trim.call(pc, NumberFormat.call(pc, Operator.divRef(pc.us().get(T_POWER),Caster.toDouble(1000D)),"_,_,_,_,_,_,_,_,_,_.__"))+" <i>k");
														}
														// Planet totals use two units. For example, 45,300
														// is below a million and is shown as "45.30 k".
														if(Operator.compare(pc.us().get(T_PLANET),1000000D)>=0) {
															pc.us().set(D_PLANET,Trim.call(pc, NumberFormat.call(pc, Operator.divRef(pc.us().get(T_PLANET),Caster.toDouble(1000000D)),"_,_,_,_,_,_,_,_,_,_.__"))+" <font class=co><i>mil");
														}
														else {
															pc.us().set(D_PLANET,"<font class=cg>"+Trim.call(pc, NumberFormat.call(pc, Operator.divRef(pc.us().get(T_PLANET),Caster.toDouble(1000D)),"_,_,_,_,_,_,_,_,_,_.__"))+" <i>k");
														}
														pc.us().set(DISPLAYMSG,Caster.toString(pc.us().get(DISPLAYMSG))+("<tr class=ts1 id=n_20"+Caster.toString(pc.us().get(RC))+" onmouseover=NLcso('n_20"+Caster.toString(pc.us().get(RC))+"'); onmouseout=NLcso2('n_20"+Caster.toString(pc.us().get(RC))+"'); onclick=location.href='"+Caster.toString(pc.us().get(FRF))+"?"+encodeJs(pc.urlScope().get(RANURL))+"f=fed_detail&id="+Caster.toString(pc.us().get(KeyConstants._ID))+"';><td nowrap>"));
														// FEDTAG 1 shows the image named after the
														// federation id under the application-scoped
														// FEDTAGLOC path. Any other value shows a spacer of
														// the same width so the names stay aligned.
														if(Operator.compare(pc.us().get(FEDTAG),1D)==0) {
															pc.us().set(DISPLAYMSG,Caster.toString(pc.us().get(DISPLAYMSG))+("<img src="+Caster.toString(pc.applicationScope().get(FEDTAGLOC))+Caster.toString(pc.us().get(KeyConstants._ID))+".gif width=20 height=8 class=fedtag>"));
														}
														else {
															pc.us().set(DISPLAYMSG,Caster.toString(pc.us().get(DISPLAYMSG))+("<img src="+Caster.toString(pc.us().get(IDIR))+"sp_.gif width=20 height=1>"));
														}
														// The federation name and short detail come from the
														// database and are HTML-encoded before output. The
														// id is written as it is.
														pc.us().set(DISPLAYMSG,Caster.toString(pc.us().get(DISPLAYMSG))+(" &nbsp;<a href="+Caster.toString(pc.us().get(FRF))+"?"+encodeHtml(pc.urlScope().get(RANURL))+"f=fed_detail&id="+Caster.toString(pc.us().get(KeyConstants._ID))+">"+encodeHtml(pc.us().get(KeyConstants._NAME))+"</a><br><font class=fsg>"+Caster.toString(pc.us().get(T_MEMBER))+" "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc509_"+Caster.toString(pc.us().get(XW))}))+"</td><Td align=right nowrap>"+Caster.toString(pc.us().get(D_POWER))+"</td><td align=center nowrap>"+Caster.toString(pc.us().get(D_PLANET))+"</td><td>"+encodeHtml(pc.us().get(SHORTDETAIL))+"</td></tr>"));
													}
													// planet count of the last row, used for the "next" link
													pc.us().set(LASTPLANET,pc.us().get(T_PLANET));
												}
												pc.write("\r\n\t");
											}
										}
										finally {
											fedlist2.go(currentrow2,id);
											pc.us().removeQuery();
											NumberIterator.release(iterator);
										}
									}
									pc.write("\r\n");
								}
								pc.write("\r\n\r\n");
								pc.outputStart();
								try {
									// The form action carries ty=1, so choosing a server from the
									// drop-down also switches the client to the averages layout.
									pc.write("\r\n<table width=80%><tr><td>\r\n\r\n<table width=100%><tr><form action=");
									pc.write(Caster.toString(pc.us().get(FRF)));
									pc.write("?");
									pc.write(encodeHtml(pc.urlScope().get(RANURL)));
									pc.write("f=fed_list&ty=1 method=post name=sf><td>\r\n<select name=se class=pic onchange=document.sf.submit();>");
									// Loops i from 0 to SERVER_MAX inclusive in steps of 1,
									// setting the variable i through a VariableReference on each
									// pass. For example, SERVER_MAX 3 gives four options, 0 to 3.
									// Each label is the application variable v_en_server followed
									// by i.
									double from=0D;
									double to=Caster.toDoubleValue(pc.applicationScope().get(SERVER_MAX));
									double step=1D;
									boolean ascending=step>0D;
									if(step!=0D) {
										VariableReference index=VariableInterpreter.getVariableReference(pc,"i");
										index.set(from);
										double current=from;
										while(ascending ? !(current>to) : current>=to) {
											pc.write("<option value=");
											pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
											pc.write(" ");
											// The option matching S_SE is marked selected, so the
											// drop-down shows the server being listed.
											if(ParameterExists.call(pc, "S_SE") && Operator.compare(pc.us().get(S_SE),pc.us().get(KeyConstants._I))==0) {
												pc.write("selected");
											}
											pc.write(">");
											pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.v_en_server"
													+Caster.toString(pc.us().get(KeyConstants._I))})));
											pc.write("</option>");
											index.set(current+=step);
										}
									}
									pc.write("</td></form>");
									// The Summary and Averages links appear only when DMFLAG is 0.
									// The link for the current FEDLISTTYPE is highlighted with
									// class cg.
									if(Operator.compare(pc.us().get(DMFLAG),0D)==0) {
										pc.write("<td nowrap class=fs> &nbsp; &nbsp; &nbsp; <a href=");
										pc.write(Caster.toString(pc.us().get(FRF)));
										pc.write("?");
										pc.write(encodeHtml(pc.urlScope().get(RANURL)));
										pc.write("f=fed_list&se=");
										pc.write(Caster.toString(pc.us().get(S_SE)));
										pc.write("&ty=0>");
										if(Operator.compare(pc.clientScope().get(FEDLISTTYPE),0D)==0) {
											pc.write("<font class=cg>Summary</font>");
										}
										else {
											pc.write("Summary");
										}
										pc.write("</a> . <a href=");
										pc.write(Caster.toString(pc.us().get(FRF)));
										pc.write("?");
										pc.write(encodeHtml(pc.urlScope().get(RANURL)));
										pc.write("f=fed_list&se=");
										pc.write(Caster.toString(pc.us().get(S_SE)));
										pc.write("&ty=1>");
										if(Operator.compare(pc.clientScope().get(FEDLISTTYPE),1D)==0) {
											pc.write("<font class=cg>Averages</font>");
										}
										else {
											pc.write("Averages");
										}
										pc.write("</a> </td>");
									}
									// The next-page link passes LASTPLANET as nx and ty=0. It is
									// written once above the table and once below it.
									pc.write("<td align=right width=100%>\r\n<font class=black>  <a href=");
									pc.write(Caster.toString(pc.us().get(FRF)));
									pc.write("?");
									pc.write(encodeHtml(pc.urlScope().get(RANURL)));
									pc.write("f=fed_list&se=");
									pc.write(Caster.toString(pc.us().get(S_SE)));
									pc.write("&ty=0&nx=");
									pc.write(Caster.toString(pc.us().get(LASTPLANET)));
									pc.write(" class=fs>");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc504_"
											+Caster.toString(pc.us().get(XW))})));
									pc.write(" <img src=");
									pc.write(Caster.toString(pc.us().get(IDIR)));
									pc.write("b_ar.gif></a>  </font></td></tr></table>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><Td>");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc505_"
											+Caster.toString(pc.us().get(XW))})));
									pc.write("</td><Td>");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc506_"
											+Caster.toString(pc.us().get(XW))})));
									pc.write("</td><Td>");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc507_"
											+Caster.toString(pc.us().get(XW))})));
									pc.write("</td><td class=fs width=100%></td></tr>\r\n");
									// All rows built in the loop, or the no-rows message, are
									// emitted here in one write.
									pc.write(Caster.toString(pc.us().get(DISPLAYMSG)));
									pc.write("\r\n</table></td></tr></table><div align=right> <font class=black> &nbsp; <a href=");
									pc.write(Caster.toString(pc.us().get(FRF)));
									pc.write("?");
									pc.write(encodeHtml(pc.urlScope().get(RANURL)));
									pc.write("f=fed_list&se=");
									pc.write(Caster.toString(pc.us().get(S_SE)));
									pc.write("&ty=0&nx=");
									pc.write(Caster.toString(pc.us().get(LASTPLANET)));
									pc.write(" class=fs>");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc504_"
											+Caster.toString(pc.us().get(XW))})));
									pc.write(" <img src=");
									pc.write(Caster.toString(pc.us().get(IDIR)));
									pc.write("b_ar.gif></a> &nbsp; </font> ");
								}
								finally {
									pc.outputEnd();
								}
								pc.write("\r\n");
							}
						}
						while(cfTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable t){
						// Anything thrown inside the cached body goes to the custom tag's doCatch.
						// After that, doFinally runs whether or not an error occurred.
						cfTag.doCatch(t);
					}
					finally {
						if(doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
						cfTag.doFinally();
					}
				}
				// SKIP_PAGE from the custom tag's end ends the rest of the page through a
				// page-scoped abort.
				if(cfTag.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl) pc).reuse(cfTag);
			}
			pc.write("\r\n");
		}
		else {
			pc.write("\r\n\r\n");
			if(true) {
				// tooltip texts of the column headers
				pc.us().set(VNO,"<u>Members</u><br><img src="+Caster.toString(pc.us().get(IDIR))+"sp_.gif height=5><br>Number of members in this federation");
				pc.us().set(VPR,"<u>Average Pr</u><br><img src="+Caster.toString(pc.us().get(IDIR))+"sp_.gif height=5><br>The average Pr for each member in this federation");
				pc.us().set(VPLANETS,"<u>Average Planets</u><br><img src="+Caster.toString(pc.us().get(IDIR))+"sp_.gif height=5><br>The average planets for each member in this federation");
				pc.us().set(VAGE,"<u>Average Age</u><br><img src="+Caster.toString(pc.us().get(IDIR))+"sp_.gif height=5><br>The average empire age (in days) for each member this federation");
				pc.us().set(VACTIVE,"<u>How Active</u><br><img src="+Caster.toString(pc.us().get(IDIR))+"sp_.gif height=5><br>How active is this federation (the lower the number the better). This shows as the last `login of the leaders` + `average login of the members`");
				pc.us().set(VOP,"<u>Reinforcements</u> (Op)<br><img src="+Caster.toString(pc.us().get(IDIR))+"sp_.gif height=5><br>The average reinforcement in this federation. Bear in mind this number refreshes once a day therefore may not be 100% accurate but will give you a rough idea.");
				// sort column 1..6, remembered in the client scope, default 5
				if(Operator.compare(ParameterExists.call(pc, "url.TX"),"NO")==0) {
					if(ParameterExists.call(pc, "client.FEDLISTURLTX")) {
						if(Operator.compare(IsNumeric.call(pc, pc.clientScope().get(FEDLISTURLTX)),"NO")==0) {
							pc.clientScope().set(FEDLISTURLTX,ConstantsDouble._5);
						}
						else if(Operator.compare(pc.clientScope().get(FEDLISTURLTX),1D)<0||(Operator.compare(pc.clientScope().get(FEDLISTURLTX),6D)>0)) {
							pc.clientScope().set(FEDLISTURLTX,ConstantsDouble._5);
						}
						pc.urlScope().set(TX,pc.clientScope().get(FEDLISTURLTX));
					}
					else {
						pc.urlScope().set(TX,ConstantsDouble._5);
						pc.clientScope().set(FEDLISTURLTX,pc.urlScope().get(TX));
					}
				}
				else if(Operator.compare(IsNumeric.call(pc, pc.urlScope().get(TX)),"NO")==0) {
					pc.urlScope().set(TX,ConstantsDouble._5);
					pc.clientScope().set(FEDLISTURLTX,pc.urlScope().get(TX));
				}
				else if(Operator.compare(pc.urlScope().get(TX),1D)<0||(Operator.compare(pc.urlScope().get(TX),6D)>0)) {
					pc.urlScope().set(TX,ConstantsDouble._5);
					pc.clientScope().set(FEDLISTURLTX,pc.urlScope().get(TX));
				}
				else {
					pc.clientScope().set(FEDLISTURLTX,pc.urlScope().get(TX));
				}
				// Maps the column to an ORDER BY clause. Column 5 sorts by the sum of member and
				// leader activity ascending, so lower values come first, as the Active tooltip
				// states. The other columns sort descending.
				if(Operator.compare(pc.urlScope().get(TX),5D)==0) {
					pc.us().set(TQUERY," order by (a_lastaccess+a_llastaccess) asc");
				}
				else if(Operator.compare(pc.urlScope().get(TX),1D)==0) {
					pc.us().set(TQUERY," order by t_member desc");
				}
				else if(Operator.compare(pc.urlScope().get(TX),2D)==0) {
					pc.us().set(TQUERY," order by a_power desc");
				}
				else if(Operator.compare(pc.urlScope().get(TX),3D)==0) {
					pc.us().set(TQUERY," order by a_planet desc");
				}
				else if(Operator.compare(pc.urlScope().get(TX),4D)==0) {
					pc.us().set(TQUERY," order by a_signup desc");
				}
				else if(Operator.compare(pc.urlScope().get(TX),6D)==0) {
					pc.us().set(TQUERY," order by a_outpost desc");
				}
			}
			pc.write("\r\n\r\n");
			pc.outputStart();
			try {
				// Query fedlist for the averages layout keeps only federations with more than four
				// members and appends the ORDER BY clause held in TQUERY. It reads the stored a_
				// columns directly and does not recompute them.
				Query query4=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_fed_list.cfm:240");
				try {
					query4.hasBody(true);
					query4.setDatasource(pc.us().get(DS));
					query4.setName("fedlist");
					int doStartTag2=query4.doStartTag();
					if(doStartTag2!=Tag.SKIP_BODY) {
						pc.initBody(query4, doStartTag2);
						try {
							do {
								pc.write("\r\nselect id, name, t_member, a_planet, a_power, a_lastaccess, a_llastaccess, a_signup, a_outpost from fed where server=");
								pc.writePSQ(Caster.toString(pc.us().get(S_SE)));
								pc.write(" and t_member>4 ");
								pc.writePSQ(Caster.toString(pc.us().get(TQUERY)));
								pc.write(" LIMIT 0,50\r\n");
							}
							while(query4.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
						}
						catch(Throwable t){
							query4.doCatch(t);
						}
						finally {
							if(doStartTag2!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
							query4.doFinally();
						}
					}
					if(query4.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
				finally {
					((PageContextImpl) pc).reuse(query4);
				}
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n\r\n");
			pc.outputStart();
			try {
				pc.write("\r\n<table width=80%><tr><td>\r\n\r\n<table width=100%><tr><form action=");
				pc.write(Caster.toString(pc.us().get(FRF)));
				pc.write("?");
				pc.write(encodeHtml(pc.urlScope().get(RANURL)));
				pc.write("f=fed_list&ty=1 method=post name=sf><td>\r\n<select name=se class=pic onchange=document.sf.submit();>");
				double from=0D;
				double to=Caster.toDoubleValue(pc.applicationScope().get(SERVER_MAX));
				double step=1D;
				boolean ascending=step>0D;
				if(step!=0D) {
					VariableReference index=VariableInterpreter.getVariableReference(pc,"i");
					index.set(from);
					double current=from;
					while(ascending ? !(current>to) : current>=to) {
						pc.write("<option value=");
						pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
						pc.write(" ");
						if(ParameterExists.call(pc, "S_SE") && Operator.compare(pc.us().get(S_SE),pc.us().get(KeyConstants._I))==0) {
							pc.write("selected");
						}
						pc.write(">");
						pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.v_en_server"
								+Caster.toString(pc.us().get(KeyConstants._I))})));
						pc.write("</option>");
						index.set(current+=step);
					}
				}
				pc.write("</td></form>");
				if(Operator.compare(pc.us().get(DMFLAG),0D)==0) {
					pc.write("<td nowrap class=fs> &nbsp; &nbsp; &nbsp; <a href=");
					pc.write(Caster.toString(pc.us().get(FRF)));
					pc.write("?");
					pc.write(encodeHtml(pc.urlScope().get(RANURL)));
					pc.write("f=fed_list&se=");
					pc.write(Caster.toString(pc.us().get(S_SE)));
					pc.write("&ty=0>");
					if(Operator.compare(pc.clientScope().get(FEDLISTTYPE),0D)==0) {
						pc.write("<font class=cg>Summary</font>");
					}
					else {
						pc.write("Summary");
					}
					pc.write("</a> . <a href=");
					pc.write(Caster.toString(pc.us().get(FRF)));
					pc.write("?");
					pc.write(encodeHtml(pc.urlScope().get(RANURL)));
					pc.write("f=fed_list&se=");
					pc.write(Caster.toString(pc.us().get(S_SE)));
					pc.write("&ty=1>");
					if(Operator.compare(pc.clientScope().get(FEDLISTTYPE),1D)==0) {
						pc.write("<font class=cg>Averages</font>");
					}
					else {
						pc.write("Averages");
					}
					pc.write("</a> </td>");
				}
				// Each header cell shows its tooltip text on hover and reloads with ty=1 and its
				// own tx value: No is 1, Pr 2, Planets 3, Age 4, Active 5 and Op 6. The unlabelled
				// name column does not sort.
				pc.write("<td align=right width=100%></td></tr></table>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=ts0 align=center><td onmouseover=\"ddm(this, event, '");
				pc.write(Caster.toString(pc.us().get(VNO)));
				pc.write("',0);\" onmouseout=\"delayhidemenu();\" onclick=\"document.location='");
				pc.write(Caster.toString(pc.us().get(FRF)));
				pc.write("?");
				pc.write(encodeJs(pc.urlScope().get(RANURL)));
				pc.write("f=fed_list&se=");
				pc.write(Caster.toString(pc.us().get(S_SE)));
				pc.write("&ty=1&tx=1';\">No</td><Td>");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc505_"
						+Caster.toString(pc.us().get(XW))})));
				pc.write("</td><Td onmouseover=\"ddm(this, event, '");
				pc.write(Caster.toString(pc.us().get(VPR)));
				pc.write("',0);\" onmouseout=\"delayhidemenu();\" onclick=\"document.location='");
				pc.write(Caster.toString(pc.us().get(FRF)));
				pc.write("?");
				pc.write(encodeJs(pc.urlScope().get(RANURL)));
				pc.write("f=fed_list&se=");
				pc.write(Caster.toString(pc.us().get(S_SE)));
				pc.write("&ty=1&tx=2';\">Pr</td><Td onmouseover=\"ddm(this, event, '");
				pc.write(Caster.toString(pc.us().get(VPLANETS)));
				pc.write("',0);\" onmouseout=\"delayhidemenu();\" onclick=\"document.location='");
				pc.write(Caster.toString(pc.us().get(FRF)));
				pc.write("?");
				pc.write(encodeJs(pc.urlScope().get(RANURL)));
				pc.write("f=fed_list&se=");
				pc.write(Caster.toString(pc.us().get(S_SE)));
				pc.write("&ty=1&tx=3';\">Planets</td><td onmouseover=\"ddm(this, event, '");
				pc.write(Caster.toString(pc.us().get(VAGE)));
				pc.write("',0);\" onmouseout=\"delayhidemenu();\" onclick=\"document.location='");
				pc.write(Caster.toString(pc.us().get(FRF)));
				pc.write("?");
				pc.write(encodeJs(pc.urlScope().get(RANURL)));
				pc.write("f=fed_list&se=");
				pc.write(Caster.toString(pc.us().get(S_SE)));
				pc.write("&ty=1&tx=4';\">Age</td><td onmouseover=\"ddm(this, event, '");
				pc.write(Caster.toString(pc.us().get(VACTIVE)));
				pc.write("',0);\" onmouseout=\"delayhidemenu();\" onclick=\"document.location='");
				pc.write(Caster.toString(pc.us().get(FRF)));
				pc.write("?");
				pc.write(encodeJs(pc.urlScope().get(RANURL)));
				pc.write("f=fed_list&se=");
				pc.write(Caster.toString(pc.us().get(S_SE)));
				pc.write("&ty=1&tx=5';\">Active</td><td onmouseover=\"ddm(this, event, '");
				pc.write(Caster.toString(pc.us().get(VOP)));
				pc.write("',0);\" onmouseout=\"delayhidemenu();\" onclick=\"document.location='");
				pc.write(Caster.toString(pc.us().get(FRF)));
				pc.write("?");
				pc.write(encodeJs(pc.urlScope().get(RANURL)));
				pc.write("f=fed_list&se=");
				pc.write(Caster.toString(pc.us().get(S_SE)));
				pc.write("&ty=1&tx=6';\">Op</td></tr>\r\n");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
			// An empty result writes the message row. The surrounding table is still closed by the
			// output written after this block.
			if(Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(FEDLIST)),0D)==0) {
				pc.write("\r\n\t");
				pc.outputStart();
				try {
					pc.write("<tr class=tb1><Td colspan=5 align=center><br>");
					pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc508_"
							+Caster.toString(pc.us().get(XW))})));
					pc.write(" !<br></td></tr>");
				}
				finally {
					pc.outputEnd();
				}
				pc.write("\r\n");
			}
			else {
				pc.write("\r\n");
				lucee.runtime.type.Query fedlist3=pc.getQuery("fedlist");
				int id=pc.getId();
				int currentrow3=fedlist3.getCurrentrow(id);
				if(fedlist3.getRecordcount()>0) {
					int startrow=1;
					NumberIterator iterator=NumberIterator.load(startrow,fedlist3.getRecordcount());
					pc.us().addQuery(fedlist3);
					int row=startrow-1;
					try {
						while(iterator.isValid(row+1) && fedlist3.go(iterator.current(),id)) {
							row=iterator.current();
							pc.write("\r\n");
							// Same member-count guard as the summary loop. Rows without members
							// produce no output.
							if(true &&Operator.compare(Len.call(pc, pc.us().get(T_MEMBER)),0D)>0&&Operator.compare(pc.us().get(T_MEMBER),0D)>0) {
								pc.us().set(RC,pc.us().get(KeyConstants._CURRENTROW));
								// A_POWER is stored at ten times the per-member average, so each
								// threshold and divisor is ten times the unit. For example,
								// 25,000,000, an average of 2.5 million, gives 25e6/1e7 = "2.5
								// mil". Empty power shows nothing.
								if(Operator.compare(Len.call(pc, pc.us().get(A_POWER)),0D)==0) {
									pc.us().set(D_POWER,"");
								}
								else if(Operator.compare(pc.us().get(A_POWER),1E10)>=0) {
									pc.us().set(D_POWER,Trim.call(pc, NumberFormat.call(pc, Operator.divRef(pc.us().get(A_POWER),Caster.toDouble(1E10)),"_,_,_,_,_,_,_,_,_,_._"))+" <font class=cy><i>"+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc337_"+Caster.toString(pc.us().get(XW))})));
								}
								else if(Operator.compare(pc.us().get(A_POWER),1E07)>=0) {
									pc.us().set(D_POWER,Trim.call(pc, NumberFormat.call(pc, Operator.divRef(pc.us().get(A_POWER),Caster.toDouble(1E07)),"_,_,_,_,_,_,_,_,_,_._"))+" <font class=co><i>mil");
								}
								else {
									pc.us().set(D_POWER,"<font class=cg>"+Trim.call(pc, NumberFormat.call(pc, Operator.divRef(pc.us().get(A_POWER),Caster.toDouble(10000D)),"_,_,_,_,_,_,_,_,_,_._"))+" <i>k");
								}
								// Outpost figures are also stored at ten times their value.
								// Anything below 10000, an average under 1000, shows only a dash;
								// larger values use the same units as power.
								if(Operator.compare(Len.call(pc, pc.us().get(A_OUTPOST)),0D)==0) {
									pc.us().set(D_OUTPOST,"");
								}
								else if(Operator.compare(pc.us().get(A_OUTPOST),10000D)<0) {
									pc.us().set(D_OUTPOST,"<font class=cg>-");
								}
								else if(Operator.compare(pc.us().get(A_OUTPOST),1E10)>=0) {
									pc.us().set(D_OUTPOST,Trim.call(pc, NumberFormat.call(pc, Operator.divRef(pc.us().get(A_OUTPOST),Caster.toDouble(1E10)),"_,_,_,_,_,_,_,_,_,_._"))+" <font class=cy><i>"+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc337_"+Caster.toString(pc.us().get(XW))})));
								}
								else if(Operator.compare(pc.us().get(A_OUTPOST),1E07)>=0) {
									pc.us().set(D_OUTPOST,Trim.call(pc, NumberFormat.call(pc, Operator.divRef(pc.us().get(A_OUTPOST),Caster.toDouble(1E07)),"_,_,_,_,_,_,_,_,_,_._"))+" <font class=co><i>mil");
								}
								else {
									pc.us().set(D_OUTPOST,"<font class=cg>"+Trim.call(pc, NumberFormat.call(pc, Operator.divRef(pc.us().get(A_OUTPOST),Caster.toDouble(10000D)),"_,_,_,_,_,_,_,_,_,_._"))+" <i>k");
								}
								// A_PLANET is a plain per-member average, so the thresholds are
								// not scaled. For example, 45,300 is shown as "45.30 k". From
								// 100,000 up to a million the k label uses a different style
								// class.
								if(Operator.compare(Len.call(pc, pc.us().get(A_PLANET)),0D)==0) {
									pc.us().set(D_PLANET,"");
								}
								else if(Operator.compare(pc.us().get(A_PLANET),1E06)>=0) {
									pc.us().set(D_PLANET,Trim.call(pc, NumberFormat.call(pc, Operator.divRef(pc.us().get(A_PLANET),Caster.toDouble(1E06)),"_,_,_,_,_,_,_,_,_,_.__"))+" <font class=co><i>mil");
								}
								else if(Operator.compare(pc.us().get(A_PLANET),100000D)>=0) {
									pc.us().set(D_PLANET,Trim.call(pc, NumberFormat.call(pc, Operator.divRef(pc.us().get(A_PLANET),Caster.toDouble(1000D)),"_,_,_,_,_,_,_,_,_,_.__"))+" <i class=fsg>k");
								}
								else {
									pc.us().set(D_PLANET,"<font class=cg>"+Trim.call(pc, NumberFormat.call(pc, Operator.divRef(pc.us().get(A_PLANET),Caster.toDouble(1000D)),"_,_,_,_,_,_,_,_,_,_.__"))+" <i>k");
								}
								// Activity adds the members' and leaders' figures, both in tenths
								// of a day, and shows the sum divided by 10. For example, -30 + 50
								// = 20 is shown as "2.0" in class cg, because only sums below 3
								// are left unstyled.
								pc.us().set(TEMP1,Operator.plusRef(pc.us().get(A_LASTACCESS),pc.us().get(A_LLASTACCESS)));
								if(Operator.compare(pc.us().get(TEMP1),3D)<0) {
									pc.us().set(D_LASTACCESS,Trim.call(pc, NumberFormat.call(pc, Operator.divRef(pc.us().get(TEMP1),ConstantsDouble._10),"_,_,_,_,_,_,_,_,_,_._")));
								}
								else {
									pc.us().set(D_LASTACCESS,"<font class=cg>"+Trim.call(pc, NumberFormat.call(pc, Operator.divRef(pc.us().get(TEMP1),ConstantsDouble._10),"_,_,_,_,_,_,_,_,_,_._")));
								}
								// Signup age is shown in days with one decimal, so a stored 1234
								// appears as 123.4. An empty value shows nothing.
								if(Operator.compare(Len.call(pc, pc.us().get(A_SIGNUP)),0D)==0) {
									pc.us().set(D_SIGNUP,"");
								}
								else {
									pc.us().set(D_SIGNUP,Trim.call(pc, NumberFormat.call(pc, Operator.divRef(pc.us().get(A_SIGNUP),ConstantsDouble._10),"_,_,_,_,_,_,_,_,_,_._")));
								}
								// Writes the whole row in one call. The cells are members, name,
								// power, planets, signup age, activity and outposts, which matches
								// the order of the header cells.
								WriteOutput.call(pc, "<tr class=ts1 id=n_20"+Caster.toString(pc.us().get(RC))+" onmouseover=NLcso('n_20"+Caster.toString(pc.us().get(RC))+"'); onmouseout=NLcso2('n_20"+Caster.toString(pc.us().get(RC))+"'); onclick=location.href='"+Caster.toString(pc.us().get(FRF))+"?"+encodeJs(pc.urlScope().get(RANURL))+"f=fed_detail&id="+Caster.toString(pc.us().get(KeyConstants._ID))+"'; align=right><td class=fsg>"+Caster.toString(pc.us().get(T_MEMBER))+"</td><td nowrap align=left><a href="+Caster.toString(pc.us().get(FRF))+"?"+encodeHtml(pc.urlScope().get(RANURL))+"f=fed_detail&id="+Caster.toString(pc.us().get(KeyConstants._ID))+">"+encodeHtml(pc.us().get(KeyConstants._NAME))+"</a></td><td nowrap>"+Caster.toString(pc.us().get(D_POWER))+"</td><td nowrap>"+Caster.toString(pc.us().get(D_PLANET))+"</td><td nowrap class=fsg>"+Caster.toString(pc.us().get(D_SIGNUP))+"</td><td nowrap>"+Caster.toString(pc.us().get(D_LASTACCESS))+"</td><td nowrap>"+Caster.toString(pc.us().get(D_OUTPOST))+"</td></tr>");
							}
							pc.write("\r\n");
						}
					}
					finally {
						// Restores the query's row position and removes it from the lookup chain,
						// even if writing a row threw an error.
						fedlist3.go(currentrow3,id);
						pc.us().removeQuery();
						NumberIterator.release(iterator);
					}
				}
				pc.write("\r\n");
			}
			pc.write("\r\n");
			pc.outputStart();
			try {
				// Closes the table opened in the header block and adds a footer text chosen by XW.
				pc.write("</table></td></tr></table><img src=");
				pc.write(Caster.toString(pc.us().get(IDIR)));
				pc.write("sp_.gif height=10><br><div align=center><font class=fsg>");
				pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd192_"
						+Caster.toString(pc.us().get(XW))})));
				pc.write("</font><br><br>");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}
		pc.write("\r\n\r\n");
		// Closes the outer table that encloses the layouts. It is written after either branch.
		pc.outputStart();
		try {
			pc.write("</td></tr></table>");
		}
		finally {
			pc.outputEnd();
		}
		pc.write("\r\n\r\n\r\n\r\n");
		return null;
	}
	/**
	 * No UDFs are registered in this page, so this dispatch returns null for any index.
	 */
	@Override
	public final Object udfCall(PageContext pc,UDF udf, int udfIndex) throws Throwable {
		return null;
	}
	
	@Override
	public final void threadCall(PageContext pc,int threadIndex) throws Throwable {
	}
	/**
	 * No argument defaults are defined here, so the caller's default value is passed back
	 * unchanged.
	 */
	@Override public final Object udfDefaultValue(PageContext pc,int udfIndex,int argumentIndex,Object defaultValue) {
		return defaultValue;
	}
	/**
	 * Keeps letters, digits and = - _ . and writes every other code point as a decimal character
	 * reference. "a&b" becomes a&#38;b. Surrogate pairs are read as one code point, so a character
	 * outside the basic plane gives a single reference. The result is meant for attribute values
	 * and element text.
	 */
	private static String encodeHtml(Object value) throws PageException {
		// The value is converted to a string first. Numbers and other simple values can therefore
		// be passed the same way as text.
		String str=Caster.toString(value);
		StringBuilder sb=new StringBuilder(str.length());
		for(int i=0;i<str.length();) {
			int cp=str.codePointAt(i);
			i+=Character.charCount(cp);
			// Character.isLetterOrDigit works on Unicode code points, so letters like é pass
			// through unchanged. A space becomes &#32;.
			if(Character.isLetterOrDigit(cp)||cp=='='||cp=='-'||cp=='_'||cp=='.') sb.appendCodePoint(cp);
			else sb.append("&#").append(cp).append(';');
		}
		return sb.toString();
	}
	private static String encodeJs(Object value) throws PageException {
		String str=Caster.toString(value);
		StringBuilder sb=new StringBuilder(str.length());
		for(int i=0;i<str.length();i++) {
			char c=str.charAt(i);
			// Only ASCII letters and digits pass through here, unlike encodeHtml, which also keeps
			// non-ASCII letters. The escapes are themselves plain text that needs no further
			// encoding inside an HTML attribute.
			if((c>='a'&&c<='z')||(c>='A'&&c<='Z')||(c>='0'&&c<='9')) sb.append(c);
			else sb.append(String.format("\\u%04x",(int)c));
		}
		return sb.toString();
	}
	/**
	 * Interns each key name once, in the same order as the static key fields, and stores them in
	 * the keys array when a page instance is built.
	 */
	private final void initKeys() {
		keys=new Collection.Key[]{
		KeyImpl.intern("FRB1"),
		KeyImpl.intern("FRF"),
		KeyImpl.intern("RANURL"),
		KeyImpl.intern("XW"),
		KeyImpl.intern("MENULVL"),
		KeyImpl.intern("FED"),
		KeyImpl.intern("IDIR"),
		KeyImpl.intern("SERVER"),
		KeyImpl.intern("DMFLAG"),
		KeyImpl.intern("FEDLISTCACHETIME"),
		KeyImpl.intern("FRFLAG"),
		KeyImpl.intern("S_SE"),
		KeyImpl.intern("SE"),
		KeyImpl.intern("TY"),
		KeyImpl.intern("FEDLISTTYPE"),
		KeyImpl.intern("DUHFLAG"),
		KeyImpl.intern("NX"),
		KeyImpl.intern("NICECACHE_DISPLAY"),
		KeyImpl.intern("DS"),
		KeyImpl.intern("DATETIME"),
		KeyImpl.intern("T_MEMBER"),
		KeyImpl.intern("LASTACCESS1"),
		KeyImpl.intern("TLASTACCESS1"),
		KeyImpl.intern("LASTACCESS2"),
		KeyImpl.intern("TLASTACCESS2"),
		KeyImpl.intern("LASTACCESS3"),
		KeyImpl.intern("TLASTACCESS3"),
		KeyImpl.intern("A_LLASTACCESS"),
		KeyImpl.intern("T_OUTPOST"),
		KeyImpl.intern("A_OUTPOST"),
		KeyImpl.intern("A_POWER"),
		KeyImpl.intern("T_POWER"),
		KeyImpl.intern("A_PLANET"),
		KeyImpl.intern("T_PLANET"),
		KeyImpl.intern("A_LASTACCESS"),
		KeyImpl.intern("T_LOGIN"),
		KeyImpl.intern("A_SIGNUP"),
		KeyImpl.intern("T_SIGNUP"),
		KeyImpl.intern("FEDLIST"),
		KeyImpl.intern("DISPLAYMSG"),
		KeyImpl.intern("LASTPLANET"),
		KeyImpl.intern("RC"),
		KeyImpl.intern("D_POWER"),
		KeyImpl.intern("D_PLANET"),
		KeyImpl.intern("FEDTAG"),
		KeyImpl.intern("FEDTAGLOC"),
		KeyImpl.intern("SHORTDETAIL"),
		KeyImpl.intern("SERVER_MAX"),
		KeyImpl.intern("VNO"),
		KeyImpl.intern("VPR"),
		KeyImpl.intern("VPLANETS"),
		KeyImpl.intern("VAGE"),
		KeyImpl.intern("VACTIVE"),
		KeyImpl.intern("VOP"),
		KeyImpl.intern("FEDLISTURLTX"),
		KeyImpl.intern("TX"),
		KeyImpl.intern("TQUERY"),
		KeyImpl.intern("D_OUTPOST"),
		KeyImpl.intern("TEMP1"),
		KeyImpl.intern("D_LASTACCESS"),
		KeyImpl.intern("D_SIGNUP")};
	}
}
