/*
 * Renders the colony view as HTML and inline script calls, after refusing requests that lack
 * IHASRUNFLAG and sending clients with client.LOCK to f_lock.cfm. Without url.CI, it walks the
 * comma list in session.COL_L, copies each colony's session.col_<id>_* values into variables, and
 * packs them into records for allplanet. With url.CI, it checks that the colony is in that list,
 * gathers its detail, staff skills and background picture, and may include s_ec_col_<CO>.cfm. It
 * then sends one record to singlep and a status string to colerrormessage. Both paths share
 * unscoped variables that are reset to empty strings near the top, and both finish with
 * planetend().
 */
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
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

/**
 * The runtime builds this page class from a PageSource and runs call for each request. Its fields
 * are set once in the constructor and call never changes them, so all request data lives in the
 * page context scopes.
 */
public final class f_ec_col_cfm$cf extends PageImpl {
	/**
	 * Stays an empty array. getImportDefintions returns a fresh empty array rather than this
	 * field.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Interned scope keys. call addresses each one by its position, so the order in initKeys fixes
	 * the meaning of every keys[n] below.
	 */
	private Collection.Key[] keys;

	private CIPage[] subs;

	/**
	 * initKeys must run first, because call reads keys by index. The empty udfs array reflects
	 * that this page declares no functions, which matches udfCall and udfDefaultValue doing
	 * nothing useful.
	 */
	public f_ec_col_cfm$cf(PageSource ps) {
		initKeys();
		imports=new ImportDefintion[0];
		udfs=new UDFProperties[0];
		this.setPageSource(ps);
	}

	/**
	 * This getter and the ones after it return fixed constants held by the class; call reads none
	 * of them.
	 */
	public final long getVersion() {
		return -3667992527742311643L;
	}

	public final ImportDefintion[] getImportDefintions() {
	    return new ImportDefintion[0];
	}

	public final long getSourceLastModified() {
		return 1584228862431L;
	}

	public final long getSourceLength() {
		return 29022L;
	}

	public final long getCompileTime() {
		return 1586422249208L;
	}

	public final int getHash() {
		return 392645458;
	}

	/**
	 * Writes straight to the response through pageContext and returns null. All variables it
	 * creates go through pageContext.us(), the unscoped lookup, so included pages such as
	 * f_lock.cfm and s_ec_col_<CO>.cfm can see them.
	 */
	public final Object call(PageContext pageContext) throws Throwable {
		// the page may only run when included by another page that set IHASRUNFLAG
		if((Operator.compare(ParameterExists.call(pageContext ,"IHASRUNFLAG"),"NO")==0)) {
			// Direct requests get only this message. outputStart and outputEnd are always paired
			// in try/finally so the output state is restored even if write fails.
			pageContext.outputStart();
			try{
				pageContext.write("Direct access violation");
			}
			finally {
				pageContext.outputEnd();
			}
			// Takes an abort tag instance from the page context pool. The finally block hands it
			// back through reuse whether or not the abort is thrown.
			Abort abort = (Abort)((PageContextImpl)pageContext).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_ec_col.cfm:1");
			try{
				abort.doStartTag();
				// When doEndTag asks to skip the page, a page-scoped Abort exception is thrown, so
				// nothing below runs for a direct request.
				if(abort.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl)pageContext).reuse(abort);
			}
		}
		pageContext.write("\r\n");
		// A client with client.LOCK set sees only f_lock.cfm. The whole colony view in the else
		// branch is skipped.
		if(ParameterExists.call(pageContext ,"client.LOCK")) {
			pageContext.doInclude("f_lock.cfm",false);
		}
		else {
			pageContext.outputStart();
			try{
				// Declares the script globals idir, frf, frj2, frb1 and ranurl ahead of the script
				// tags that follow. Only ranurl goes through JSStringFormat, which escapes quotes
				// so url.RANURL stays inside its single-quoted literal.
				pageContext.write("<script>idir='");
				pageContext.write(Caster.toString(pageContext.us().get(keys[0])));
				pageContext.write("';frf='");
				pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
				pageContext.write("';frj2='");
				pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
				pageContext.write("';frb1='");
				pageContext.write(Caster.toString(pageContext.us().get(keys[3])));
				pageContext.write("';frj2='");
				pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
				pageContext.write("';ranurl='");
				pageContext.write(JSStringFormat.call(pageContext ,Caster.toString(pageContext.urlScope().get(keys[4]))));
				pageContext.write("';</script><script src=\"");
				// FDIR serves as the prefix for every script path, so FDIR "js/" would load
				// "js/j_gen_getgood.js?1".
				pageContext.write(Caster.toString(pageContext.us().get(keys[5])));
				pageContext.write("j_gen_getgood.js?1\"></script>");
			}
			finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n");
			pageContext.outputStart();
			try{
				pageContext.write("<script src=\"");
				pageContext.write(Caster.toString(pageContext.us().get(keys[5])));
				pageContext.write("j_gen_var.js?5\"></script><script src=\"");
				pageContext.write(Caster.toString(pageContext.us().get(keys[5])));
				pageContext.write("j_ec_col.js?1\"></script>");
			}
			finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n");
			// Resets the accumulator and display variables to empty strings. The appends below
			// then start from nothing, and paths that never assign a value, such as STAFFC when a
			// colony has no staff, still have an empty value to emit.
			pageContext.us().set(keys[6],("" ));
			pageContext.us().set(keys[7],("" ));
			pageContext.us().set(keys[8],("" ));
			pageContext.us().set(keys[9],("" ));
			pageContext.us().set(keys[10],("" ));
			pageContext.us().set(keys[11],("" ));
			pageContext.us().set(keys[12],("" ));
			pageContext.us().set(keys[13],("" ));
			pageContext.us().set(keys[14],("" ));
			pageContext.us().set(keys[15],("" ));
			pageContext.us().set(keys[16],("" ));
			pageContext.us().set(keys[17],("" ));
			pageContext.us().set(keys[18],("" ));
			pageContext.us().set(keys[19],("" ));
			pageContext.us().set(keys[20],("" ));
			pageContext.us().set(keys[21],("" ));
			pageContext.us().set(keys[22],("" ));
			pageContext.us().set(keys[23],("" ));
			pageContext.us().set(keys[24],("" ));
			pageContext.us().set(keys[25],("" ));
			pageContext.us().set(keys[24],("" ));
			pageContext.us().set(keys[23],("" ));
			pageContext.us().set(keys[26],("" ));
			pageContext.us().set(keys[27],("" ));
			pageContext.us().set(keys[28],("" ));
			pageContext.us().set(keys[29],("" ));
			pageContext.us().set(keys[25],("" ));
			pageContext.us().set(keys[30],("" ));
			pageContext.us().set(keys[31],("" ));
			pageContext.us().set(keys[32],("" ));
			pageContext.write("\r\n");

			// A player whose session.COLONYCOUNT is exactly 1 and who arrives with url.FROMNAV
			// gets a script that sends the browser to FRF with ci set to session.COL_L and cise=0.
			// The page keeps rendering after this script.
			if((Operator.compare(pageContext.sessionScope().get(keys[33]) ,1D)==0)&&ParameterExists.call(pageContext ,"url.FROMNAV")) {
				pageContext.write("\r\n\t");
				pageContext.outputStart();
				try{
					pageContext.write("<script>");
					// FRJ2 is emitted verbatim inside the script, just before the
					// document.location assignment.
					pageContext.write(Caster.toString(pageContext.us().get(keys[2])));
					pageContext.write("document.location='");
					pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
					pageContext.write("?");
					pageContext.write(JSStringFormat.call(pageContext ,Caster.toString(pageContext.urlScope().get(keys[4]))));
					pageContext.write("f=ec_col&ci=");
					pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[34])));
					pageContext.write("&cise=0'</script>");
				}
				finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n");
			}

			pageContext.write("\r\n\r\n\r\n\r\n\r\n");
			// This applies only when FRB1 is empty. If no colony was requested and session.COL_L
			// has no comma, the single listed colony becomes url.CI. For example, COL_L "42" sets
			// url.CI=42 and the detail branch runs, while "42,57" leaves url.CI unset and the
			// overview branch runs.
			if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[3])),0D)==0)) {
				pageContext.write("\r\n\t");
				if((Operator.compare(ParameterExists.call(pageContext ,"url.CI"),"NO")==0)&&Operator.nct(pageContext.sessionScope().get(keys[34]) ,",")) {
					pageContext.urlScope().set(keys[35],pageContext.sessionScope().get(keys[34]));
				}
				pageContext.write("\r\n");
			}

			pageContext.write("\r\n\r\n");
			// Overview branch, used when no colony was chosen: one record per colony in
			// session.COL_L.
			if(!ParameterExists.call(pageContext ,"url.CI")) {
				pageContext.write("\r\n\r\n");
				if(true) {
					// PLAYMUSIC is set to 4 here and is not read again on this page.
					pageContext.us().set(keys[66],4D);
					// Replays background music once the current track has run out. DateDiff counts
					// the seconds since session.BGMUSICL, and the track length comes from
					// application.bgsl<BGMUSIC>. For example, with BGMUSIC 3, a start 200 seconds
					// ago and application.bgsl3 of 180, the track is replayed and BGMUSICL is
					// reset to now.
					if((ParameterExists.call(pageContext ,"session.BGMUSICL")&&ParameterExists.call(pageContext ,"session.BGMUSIC"))&&(Operator.compare(DateDiff.call(pageContext ,"s",Caster.toDate(pageContext.sessionScope().get(keys[67]), pageContext.getTimeZone()),Now.call(pageContext)),Evaluate.call(pageContext ,new Object[]{"application.bgsl"+Caster.toString(pageContext.sessionScope().get(keys[68]))}))>0)) {
						pageContext.sessionScope().set(keys[67],Now.call(pageContext));
						pageContext.sessionScope().set(keys[68],pageContext.sessionScope().get(keys[68]));
						// client.MUSICFLAG equal to 2 selects OBJECT/EMBED markup; any other value
						// gets a plain hidden embed. Both load IDIR followed by the file name in
						// application.bgs<BGMUSIC> into the top frame element m0.
						if((Operator.compare(pageContext.clientScope().get(keys[69]) ,2D)==0)) {
							WriteOutput.call(pageContext ,"<script>top.document.getElementById('m0').innerHTML='<OBJECT ID=objMediaPlayer CLASSID=CLSID:22D6F312-B0F6-11D0-94AB-0080C74C7E95 width=0 height=0 TYPE=application/x-oleobject><PARAM NAME=FileName VALUE="+Caster.toString(pageContext.us().get(keys[0]))+Caster.toString(Evaluate.call(pageContext ,new Object[]{"application.bgs"+Caster.toString(pageContext.sessionScope().get(keys[68]))}))+"><EMBED TYPE=application/x-mplayer2 SRC="+Caster.toString(pageContext.us().get(keys[0]))+Caster.toString(Evaluate.call(pageContext ,new Object[]{"application.bgs"+Caster.toString(pageContext.sessionScope().get(keys[68]))}))+" NAME=objMediaPlayer currentposition=0width=0 height=0 ></EMBED></OBJECT>';</script>");
						}
						else {
							WriteOutput.call(pageContext ,"<script>top.document.getElementById('m0').innerHTML='<embed src="+Caster.toString(pageContext.us().get(keys[0]))+Caster.toString(Evaluate.call(pageContext ,new Object[]{"application.bgs"+Caster.toString(pageContext.sessionScope().get(keys[68]))}))+" autostart=True hidden=True loop=False height=0 width=0>';</script>");
						}
					}
					// On navigation the background becomes "fcol_1" + client.OCHAT + ".jpg", so
					// OCHAT "2" gives fcol_12.jpg. session.BGPIC remembers the last picture sent,
					// so the script that replaces the bgpic element is written only when the
					// picture changes.
					if(ParameterExists.call(pageContext ,"url.FROMNAV")) {
						pageContext.us().set(keys[53],"fcol_1"+Caster.toString(pageContext.clientScope().get(keys[54]))+".jpg");
						if(Operator.compare(pageContext.sessionScope().get(keys[55]) ,pageContext.us().get(keys[53]))!=0) {
							WriteOutput.call(pageContext ,"<script>top.document.getElementById('bgpic').innerHTML='<table background="+Caster.toString(pageContext.us().get(keys[0]))+Caster.toString(pageContext.us().get(keys[53]))+" width=1000 height=700 cellspacing=0 cellpadding=0><tr><td></td></tr></table>';</script>");
							pageContext.sessionScope().set(keys[55],pageContext.us().get(keys[53]));
						}
					}
				}
				pageContext.write("\r\n\r\n\r\n\r\n\t");
				// Works like a param tag: if SelectSystemType is undefined, it is created with the
				// value "0". The loop compares this value to choose which colonies get their data
				// loaded.
				Object selectSystemType=VariableInterpreter.getVariableEL(pageContext,"SelectSystemType",NullSupportHelper.NULL(pageContext));
				boolean isNew=false;
				if(NullSupportHelper.NULL(pageContext)==selectSystemType) {
					selectSystemType="0";
					isNew=true;
				}
				((PageContextImpl)pageContext).subparam("any","SelectSystemType",selectSystemType,Double.NaN,Double.NaN,null,-1,isNew);
				pageContext.write("\r\n");
				// RC counts loop passes from zero. A list of three ids leaves RC at 3.
				pageContext.us().set(keys[70],0D);
				pageContext.write("\r\n");

				// Splits session.COL_L on commas and drops empty items, so "3,,7" yields two ids
				// and an empty list skips the loop. The array is 1-based, which is why _i runs
				// from 1 to _len inclusive. Each pass writes the current item into the variable
				// id.
				Array _arr=ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.sessionScope().get(keys[34])),",");
				int _len=_arr.size();
				VariableReference id=VariableInterpreter.getVariableReference(pageContext,"id");
				for(int _i=1;_i<=_len;_i++){
					id.set( pageContext,_arr.getE(_i));
					pageContext.us().set(keys[70],Operator.plusRef(pageContext.us().get(keys[70]),1D));
					pageContext.write("\r\n");
					// LOOPLIST becomes 1 as soon as one colony is visited. It stays "" when the
					// list is empty, and COJSMSG4 carries it to the client.
					pageContext.us().set(keys[19],1D);
					pageContext.write("\r\n\t");

					// SELECTSYSTEMTYPE 0 loads every colony. A value of 1 loads every colony
					// except the one equal to url.CI, which defaults to "" here. Any other value
					// skips the load, and the record below is built from whatever the variables
					// already hold.
					if((Operator.compare(pageContext.us().get(keys[71]),0D)==0)||((Operator.compare(pageContext.us().get(keys[71]),1D)==0)&&(Operator.compare(pageContext.us().get(KeyConstants._ID),pageContext.urlScope().get(keys[35],""))!=0))) {
						pageContext.write("\r\n\t\t");
						// SST marks that colony data was loaded. Nothing on this page sets it
						// back, so once a colony has been loaded it stays 1 for the rest of the
						// loop.
						pageContext.us().set(keys[18],1D);
						pageContext.write("\r\n\t\t");
						if(true) {
							// Each value is fetched by evaluating the built name
							// session.col_<id>_<field>. For id 57, population comes from
							// session.col_57_pop.
							pageContext.us().set(keys[38],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_pop"}));
							//population
							pageContext.us().set(keys[37],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_planet"}));
							//planet
							pageContext.us().set(keys[60],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_housing"}));
							//housing
							pageContext.us().set(keys[61],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_commercial"}));
							//commercial
							pageContext.us().set(keys[62],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_industry"}));
							//industry
							pageContext.us().set(keys[63],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_agriculture"}));
							//agriculture
							pageContext.us().set(keys[43], Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_mining"}));	 //mining
							pageContext.us().set(keys[72],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_loyalty"}));
							pageContext.us().set(keys[14],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_d_block"}));

							pageContext.us().set(KeyConstants._TYPE,Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_type"}));//pl.type
						}

						// Free planet space is the planet size minus the five building amounts.
						// For example, planet 20 with housing 5, commercial 3, industry 4,
						// agriculture 2 and mining 1 leaves 5.
						pageContext.us().set(keys[45],Operator.minusRef(Operator.minusRef(Operator.minusRef(Operator.minusRef(Operator.minusRef(pageContext.us().get(keys[37]),pageContext.us().get(  keys[60])),pageContext.us().get(keys[61])),pageContext.us().get(keys[62])),
								pageContext.us().get(keys[63])),pageContext.us().get(keys[43])) );
						//frei
						pageContext.write("\r\n\t\t<a id=ci#id#></a>\r\n\r\n\t\t");
						// SELECTEDFLAG is reset on every pass so that only the colony named by
						// url.CISE is flagged.
						pageContext.us().set(keys[73],0D);
						pageContext.write("\r\n\t\t");
						if(ParameterExists.call(pageContext ,"url.CISE")) {
							pageContext.write("\r\n\t\t\t");
							if((Operator.compare(pageContext.urlScope().get(keys[74]) ,pageContext.us().get(KeyConstants._ID))==0)) {
								pageContext.write("\r\n\t\t\t\t");
								pageContext.us().set(keys[73],1D);
								pageContext.write("\r\n\t\t\t");
							}
							pageContext.write("\r\n\t\t");
						}

						pageContext.write("\r\n\t\t");
						// SSTYPE is 1 for the colony named in url.CISE, 2 when client.IEFLAG
						// exists, and 3 otherwise. The first match wins.
						if((Operator.compare(pageContext.us().get(keys[73]) ,1D)==0)) {
							pageContext.write("\r\n\t\t\t");
							pageContext.us().set(keys[20],1D);
							pageContext.write("\r\n\t\t");
						}
						else if(ParameterExists.call(pageContext ,"client.IEFLAG")) {
							pageContext.write("\r\n\t\t\t");
							pageContext.us().set(keys[20],2D);
							pageContext.write("\r\n\t\t");
						}
						else {
							pageContext.write("\r\n\t\t\t");
							pageContext.us().set(keys[20],3D);
							pageContext.write("\r\n\t\t");
						}
						pageContext.write("\r\n\t\t");
						// Builds a two-character planet code: the id in base 36, upper-cased,
						// keeping the last two characters. For example, id 1000 becomes "rs" and
						// then "RS", and 46656 becomes "1000" and then "00".
						pageContext.us().set(keys[21],Right.call(pageContext ,UCase.call(pageContext ,FormatBaseN.call(pageContext ,Caster.toDoubleValue(pageContext.us().get(KeyConstants._ID)),36D)),2D));
						pageContext.write("\r\n\r\n\t\t");
						// LSTAFF is 1 when session.staffc<id> names a staff member, and MIID,
						// STAFFID and STAFFLVL are then read from session.staff<MIID> and
						// session.staff<MIID>_lvl. Otherwise LSTAFF is 2 and those three keep
						// their previous values.
						if(IsDefined.call(pageContext ,"session.staffc"+Caster.toString(pageContext.us().get(KeyConstants._ID)))) {
							pageContext.write("\r\n\t\t\t");
							//staff in der planeten ist
							pageContext.us().set(keys[22],1D);
							pageContext.write("\r\n\t\t\t");
							pageContext.us().set(keys[25],Evaluate.call(pageContext ,new Object[]{"session.staffc"+Caster.toString(pageContext.us().get(KeyConstants._ID))}));
							pageContext.write("\r\n\t\t\t");
							pageContext.us().set(keys[24], Evaluate.call(pageContext ,new Object[]{"session.staff"+Caster.toString(pageContext.us().get(keys[25]))}));
							pageContext.write("\r\n\t\t\t");
							pageContext.us().set(keys[23],Evaluate.call(pageContext ,new Object[]{"session.staff"+Caster.toString(pageContext.us().get(keys[25]))+"_lvl"}));
							pageContext.write("\r\n\t\t");
						}
						else{
							pageContext.write("\r\n\t\t\t");
							pageContext.us().set(keys[22],2D);
							pageContext.write("\r\n\t\t");
						}
						pageContext.write("\r\n\t");
					}
					pageContext.write("\r\n\r\n\t");
					//hier werden die daten der planeten verarbeitet
					if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[11])),0D)>0)) {
						pageContext.write("\r\n\t\t");
						pageContext.us().set(keys[11], Caster.toString(pageContext.us().get(keys[11]))+"~" );
						pageContext.write("\r\n\t");
					}
					pageContext.write("\r\n\t");
					// Both branches append 23 ';'-separated fields in the same order, so the
					// client can split them by position. With url.CI, field 5 holds url.CI and
					// field 9 holds PLANETLVL. Without it, field 5 is empty and field 9 is
					// application.planettype_<TYPE>_lvl.
					if(ParameterExists.call(pageContext ,"url.CI")) {
						pageContext.write("\r\n\t\t");
						pageContext.us().set(keys[11],Caster.toString(pageContext.us().get(keys[11]))+Caster.toString(pageContext.us().get(keys[18]))+";"+
								Caster.toString(pageContext.us().get(keys[20]))+";"+
								Caster.toString(pageContext.us().get(keys[71]))+";"+
								Caster.toString(pageContext.us().get(KeyConstants._ID))+";"+ //SC-ID
								Caster.toString(pageContext.urlScope().get(keys[35]))+";"+ //ci
								Caster.toString(Evaluate.call(pageContext ,new Object[]{"application.planettype_"+Caster.toString(pageContext.us().get(KeyConstants._TYPE))+"_pic"}))+";"	+	//typepic
								Caster.toString(pageContext.us().get(KeyConstants._TYPE))+";"	+	//type
								Caster.toString(pageContext.us().get(keys[21]))+";" +
								Caster.toString(pageContext.us().get(keys[75]))+";" +
								Caster.toString(Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_planet"}))+";"	+	//sscolplanet
								Caster.toString(pageContext.us().get(keys[45]))+";" +	 //frei
								Caster.toString(pageContext.us().get(keys[38]))+";"+ //population
								Caster.toString(Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_loyalty"}))+";"+ //sscolloyalty
								Caster.toString(pageContext.us().get(keys[14]))+";"+ //D_BLOCK
								Caster.toString(pageContext.us().get(keys[60]))+";"+ //housing
								Caster.toString(pageContext.us().get(keys[61]))+";"+ //commercial
								Caster.toString(pageContext.us().get(keys[62]))+";"+ //industry
								Caster.toString(pageContext.us().get(keys[63]))+";"+ //agriculture
								Caster.toString(pageContext.us().get(keys[43]))+";"+  //mining
								Caster.toString(Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_goodid"}))+";"+ //good id
								Caster.toString(pageContext.us().get(keys[22]))+";"+ //staff is on planet
								Caster.toString(pageContext.us().get(keys[24]))+";"+ //Staff number 1
								Caster.toString(pageContext.us().get(keys[23]))); //Staff niveau 1
						pageContext.write("\r\n\t");
					}
					else{
						pageContext.write("\r\n\t\t");
						pageContext.us().set(keys[11],Caster.toString(pageContext.us().get(keys[11]))+Caster.toString(pageContext.us().get(keys[18]))+";"+
								Caster.toString(pageContext.us().get(keys[20]))+";"+
								Caster.toString(pageContext.us().get(keys[71]))+";"+
								Caster.toString(pageContext.us().get(KeyConstants._ID))+";"+ //SC-ID
								""+";"+
								Caster.toString(Evaluate.call(pageContext ,new Object[]{"application.planettype_"+Caster.toString(pageContext.us().get(KeyConstants._TYPE))+"_pic"}))+";"	+		//typepic
								Caster.toString(pageContext.us().get(KeyConstants._TYPE))+";"	+		//type
								Caster.toString(pageContext.us().get(keys[21]))+";"+ 		//planet id
								Caster.toString(Evaluate.call(pageContext ,new Object[]{"application.planettype_"+Caster.toString(pageContext.us().get(KeyConstants._TYPE))+"_lvl"}))+";"	+		//planettypelvl
								Caster.toString(Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_planet"}))+";"	+		//sscolplanet
								Caster.toString(pageContext.us().get(keys[45]))+";" +		 //frei
								Caster.toString(pageContext.us().get(keys[38]))+";"+   //population
								Caster.toString(Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_loyalty"}))+";"+     //sscolloyalty
								Caster.toString(pageContext.us().get(keys[14] ))+";"+
								Caster.toString(pageContext.us().get(keys[60] ))+";"+				//housing
								Caster.toString(pageContext.us().get(keys[61] ))+";"+ 				//commercial
								Caster.toString(pageContext.us().get(keys[62]))+";"+ 				//industry
								Caster.toString(pageContext.us().get(keys[63]))+";"+ 				//agriculture
								Caster.toString(pageContext.us().get(keys[43]))+";"+ 				//mining
								Caster.toString(Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_goodid"}))+";"+ //good id
								Caster.toString(pageContext.us().get(keys[22]))+";"+
								Caster.toString(pageContext.us().get(keys[24]))+";"+ 		//Staff
								Caster.toString(pageContext.us().get(keys[23]))); 				//Staff lvl
						pageContext.write("\r\n\t");
					}
					pageContext.write("\r\n");
				}
				pageContext.write("\r\n\t");
				// COJSMSG4 becomes COLONYCOUNT;LOOPLIST. For example, three listed colonies with a
				// count of 3 give "3;1", and an empty list with a count of 0 gives "0;".
				pageContext.us().set(keys[10],Caster.toString(pageContext.us().get(keys[10]))+Caster.toString(pageContext.sessionScope().get(keys[33]))+";"+Caster.toString(pageContext.us().get(keys[19])));
				pageContext.write("\r\n");
				pageContext.outputStart();
				try{
					// Passes both strings to the client-side allplanet function. COJSMSG5 carries
					// every colony record built in the loop.
					pageContext.write("<script>allplanet('");
					pageContext.write(Caster.toString(pageContext.us().get(keys[10])));
					pageContext.write("','");
					pageContext.write(Caster.toString(pageContext.us().get(keys[11])));
					pageContext.write("');</script>");
				}
				finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n\r\n\t\t\r\n\r\n\t\t\r\n\r\n");
			}
			else{
				//PLANET
				pageContext.write("\r\n\t");
				// The detail is shown only if url.CI is one of the player's colonies (ListFind
				// returns 0 when it is not) and session.CREDIT is not below -10000000000.
				// Otherwise nothing but the colerrormessage status is produced.
				if((Operator.compare(ListFind.call(pageContext ,Caster.toString(pageContext.sessionScope().get(keys[34])),Caster.toString(pageContext.urlScope().get(keys[35]))),0D)==0)) {
					pageContext.write("\r\n\t");
				}
				else if((Operator.compare(pageContext.sessionScope().get(keys[36]) ,-10000000000D)<0)) {
					pageContext.write("\r\n\t");
				}
				else{
					pageContext.write("\r\n\t\t");
					if(true) {
						// Loads the requested colony from session.col_<CI>_*. For CI 57, the
						// planet size is read from session.col_57_planet.
						pageContext.us().set(keys[37],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_planet"}));
						pageContext.us().set(keys[38],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_pop"}));
						pageContext.us().set(keys[39],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_pop_i"}));
						pageContext.us().set(keys[40],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_food_i"}));
						pageContext.us().set(keys[41],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_commercial_i"}));
						pageContext.us().set(keys[42],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_goodid"}));
						pageContext.us().set(KeyConstants._TYPE,Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_type"}));
						pageContext.us().set(keys[43], Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_mining"}));

						// USEDPLANET adds up housing, commercial, industry, agriculture and
						// mining. FREEPLANET is the planet size minus that sum, so 20 minus 15
						// gives 5.
						pageContext.us().set(keys[44],Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_housing"})
								,Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_commercial"}))
								,Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_industry"}))
								,Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_agriculture"}))
								,Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_mining"})));
						//used
						pageContext.us().set(keys[45],Operator.minusRef(Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_planet"}),pageContext.us().get(keys[44])));       //free
						pageContext.us().set(keys[46],pageContext.urlScope().get(keys[35]) );
						// When session.staffc<CI> names a staff member (SID), each of the four
						// skill names SK1 to SK4 that is non-empty creates a variable
						// s_staffc<CI>_<skill> holding that skill's level. For example, CI 57 with
						// SK1 "105" at level 3 sets s_staffc57_105 to 3.
						if(IsDefined.call(pageContext ,"session.staffc"+Caster.toString(pageContext.us().get(keys[46])))) {
							pageContext.us().set(keys[47], Evaluate.call(pageContext ,new Object[]{"session.staffc"+Caster.toString(pageContext.us().get(keys[46]))}));
							pageContext.us().set(keys[48],Evaluate.call(pageContext ,new Object[]{"session.staff"+Caster.toString(pageContext.us().get(keys[47]))+"_skill1"}));
							pageContext.us().set(keys[49],Evaluate.call(pageContext ,new Object[]{"session.staff"+Caster.toString(pageContext.us().get(keys[47]))+"_skill2"}));
							pageContext.us().set(keys[50],Evaluate.call(pageContext ,new Object[]{"session.staff"+Caster.toString(pageContext.us().get(keys[47]))+"_skill3"}));
							pageContext.us().set(keys[51],Evaluate.call(pageContext ,new Object[]{"session.staff"+Caster.toString(pageContext.us().get(keys[47]))+"_skill4"}));
							if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[48])),0D)>0)) {
								pageContext.setVariable("s_staffc"+Caster.toString(pageContext.us().get(keys[46]))+"_"+Caster.toString(pageContext.us().get(keys[48]))
										,Evaluate.call(pageContext ,new Object[]{"session.staff"+Caster.toString(pageContext.us().get(keys[47]))+"_skill1lvl"}));
							}
							if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[49])),0D)>0)) {
								pageContext.setVariable("s_staffc"+Caster.toString(pageContext.us().get(keys[46]))+"_"+Caster.toString(pageContext.us().get(keys[49])),Evaluate.call(pageContext ,new Object[]{"session.staff"+Caster.toString(pageContext.us().get(keys[47]))+"_skill2lvl"}));
							}
							if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[50])),0D)>0)) {
								pageContext.setVariable("s_staffc"+Caster.toString(pageContext.us().get(keys[46]))+"_"+Caster.toString(pageContext.us().get(keys[50])),Evaluate.call(pageContext ,new Object[]{"session.staff"+Caster.toString(pageContext.us().get(keys[47]))+"_skill3lvl"}));
							}
							if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[51])),0D)>0)) {
								pageContext.setVariable("s_staffc"+Caster.toString(pageContext.us().get(keys[46]))+"_"+Caster.toString(pageContext.us().get(keys[51])),Evaluate.call(pageContext ,new Object[]{"session.staff"+Caster.toString(pageContext.us().get(keys[47]))+"_skill4lvl"}));
							}
						}
						// Holding skill 105 gives a 1 in 30 chance of "minforgot", and skill 101 a
						// 1 in 25 chance of "minrun". The check for 101 runs second, so it
						// overwrites TEMPCONTENT2 when both hit. Either hit sets STAFFDONTUSEFLAG,
						// which blocks the url.CO include further down.
						if(IsDefined.call(pageContext ,"s_staffc"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_105")&&(Operator.compare(RandRange.call(pageContext, 1D,30D),1D)==0)) {
							pageContext.us().set(keys[16], "minforgot");
							pageContext.us().set(keys[52],1D);
						}
						if(IsDefined.call(pageContext ,"s_staffc"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_101")&&(Operator.compare(RandRange.call(pageContext, 1D,25D),1D)==0)) {
							pageContext.us().set(keys[16],"minrun");
							pageContext.us().set(keys[52],1D);
						}
						// When FRB1 is set, the background is "f" +
						// application.planettype_<TYPE>_pic + "_1" + client.OCHAT + ".jpg". For
						// example, pic "p3" with OCHAT "2" gives fp3_12.jpg. As in the overview
						// branch, session.BGPIC prevents sending the same picture twice.
						if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[3])),0D)>0)) {
							pageContext.us().set(keys[53],"f"+Caster.toString(Evaluate.call(pageContext ,new Object[]{"application.planettype_"+Caster.toString(pageContext.us().get(KeyConstants._TYPE))+"_pic"}))+"_1"+Caster.toString(pageContext.clientScope().get(keys[54]))+".jpg");
							//bgpic
							if(Operator.compare(pageContext.sessionScope().get(keys[55]) ,pageContext.us().get(keys[53]))!=0) {
								WriteOutput.call(pageContext ,"<script>top.document.getElementById('bgpic').innerHTML='<table background="+Caster.toString(pageContext.us().get(keys[0]))+Caster.toString(pageContext.us().get(keys[53]))+" width=1000 height=700 cellspacing=0 cellpadding=0><tr><td></td></tr></table>';</script>");
								pageContext.sessionScope().set(keys[55],pageContext.us().get(keys[53]));
							}
						}
						// session.COL_C remembers which colony was last opened in detail.
						pageContext.sessionScope().set(keys[56], pageContext.urlScope().get(keys[35]));
					}
					pageContext.write("\r\n\t\t");

					// NFORMAT is the same two-character base-36 code as in the overview, taken
					// here from url.CI.
					pageContext.us().set(keys[57],Right.call(pageContext ,UCase.call(pageContext ,FormatBaseN.call(pageContext ,Caster.toDoubleValue(pageContext.urlScope().get(keys[35])),36D)),2D)); //isoPlanetid
					pageContext.write(" ");
					pageContext.us().set(keys[6],Evaluate.call(pageContext ,new Object[]{"application.planettype_"+Caster.toString(Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_type"}))+"_lvl"})); //planettypelvl
					pageContext.write("\r\n\t\t");
					// COJSMSG starts empty after the reset and receives five fields:
					// type;CI;NFORMAT;SSCOLTYPELVL;TEMPCONTENT2. The last field is "", "minforgot"
					// or "minrun".
					pageContext.us().set(keys[7],Caster.toString(pageContext.us().get(keys[7]))+Caster.toString(Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_type"}))+";"+
							Caster.toString(pageContext.urlScope().get(keys[35]))+";"+  										    					//planetid
							Caster.toString(pageContext.us().get(keys[57]))+";"+  										    					//isoid
							Caster.toString(pageContext.us().get(keys[6]))+";"+  										    					//planettypelvl
							Caster.toString(pageContext.us().get(keys[16])));

					pageContext.write("\r\n\t");
					pageContext.outputStart();
					try{
						pageContext.write("<script>pagetitle('");
						pageContext.write(Caster.toString(pageContext.us().get(keys[7])));
						pageContext.write("');</script>");
					}
					finally {
						pageContext.outputEnd();
					}
					pageContext.write("\r\n\t\r\n\t\t\r\n\t\t\r\n\r\n\t\t");
					// The sub-page named by url.CO is included only when neither random staff
					// event has set STAFFDONTUSEFLAG. TEMPCONTENT is cleared just before the
					// include.
					if(true&&(ParameterExists.call(pageContext ,"url.CO")&&(Operator.compare(ParameterExists.call(pageContext ,"STAFFDONTUSEFLAG"),"NO")==0))) {
						pageContext.write("\r\n\t\t\t");
						pageContext.us().set(keys[58],"");
						pageContext.write("\r\n\t\t\t");
						// url.CO must be numeric and non-empty, and then within 0 to 7 inclusive.
						// CO=3 includes s_ec_col_3.cfm, while CO=8 or CO=-1 includes nothing.
						if(true&&(IsNumeric.call(pageContext ,pageContext.urlScope().get(keys[59]))&&(Operator.compare(pageContext.urlScope().get(keys[59]) ,"")!=0))) {
							pageContext.write("\r\n                ");
							if(true&&(!((Operator.compare(pageContext.urlScope().get(keys[59]) ,0D)<0)||(Operator.compare(pageContext.urlScope().get(keys[59]) ,7D)>0)))) {
								pageContext.write("\r\n\t\t\t\t\t");
								pageContext.doInclude("s_ec_col_"+Caster.toString(pageContext.urlScope().get(keys[59]))+".cfm",false);
								pageContext.write("\r\n\t\t\t\t");
							}
							pageContext.write("\r\n\t\t\t");
						}
						pageContext.write("\r\n\t\t");
					}
					pageContext.write("\r\n\t\t");
					// From here on ID equals url.CI, so the lookups below keyed by ID read the
					// requested colony.
					pageContext.us().set(KeyConstants._ID,pageContext.urlScope().get(keys[35]));
					pageContext.write("\r\n\r\n\t\t");
					// An empty FRB1 reloads the building values and recomputes used and free
					// space. It also sets the typepic, code, level, size, loyalty and damage
					// fields that the full record needs. With FRB1 set, those keep the empty
					// values from the reset.
					if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[3])),0D)==0)) {
						pageContext.write("\r\n\t\t\t");
						if(true) {
							pageContext.us().set(keys[60],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_housing"}));
							pageContext.us().set(keys[61],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_commercial"}));
							pageContext.us().set(keys[62],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_industry"}));
							pageContext.us().set(keys[63],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_agriculture"}));
							pageContext.us().set(keys[43], Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_mining"}));

							pageContext.us().set(keys[44],Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_housing"})
									,Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_commercial"}))
									,Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_industry"}))
									,Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_agriculture"}))
									,Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_mining"})));
							//used
							pageContext.us().set(keys[45],Operator.minusRef(Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_planet"})
									,pageContext.us().get(keys[44])));       //free
						}
						pageContext.write("\r\n\r\n\t\t\t");
						// SelectSystemType gets its default of "0" here as well, because the
						// earlier param sits in the overview branch, which this request does not
						// run.
						Object selectSystemType=VariableInterpreter.getVariableEL(pageContext,"SelectSystemType",NullSupportHelper.NULL(pageContext));
						boolean isNew=false;
						if(NullSupportHelper.NULL(pageContext)==selectSystemType) {
							selectSystemType="0";
							isNew=true;
						}
						((PageContextImpl)pageContext).subparam("any","SelectSystemType",selectSystemType,Double.NaN,Double.NaN,null,-1,isNew);
						pageContext.write("\r\n\r\n\t\t\t\t");
						//typepic
						pageContext.us().set(keys[26],Evaluate.call(pageContext ,new Object[]{"application.planettype_"+Caster.toString(pageContext.us().get(KeyConstants._TYPE))+"_pic"}));
						pageContext.write("\r\n\t\t\t\t");
						pageContext.us().set(keys[21],Right.call(pageContext ,UCase.call(pageContext ,FormatBaseN.call(pageContext ,Caster.toDoubleValue(pageContext.us().get(KeyConstants._ID)),36D)),2D));//Planetname
						pageContext.write("\r\n\t\t\t\t");
						pageContext.us().set(keys[27],Evaluate.call(pageContext ,new Object[]{"application.planettype_"+Caster.toString(pageContext.us().get(KeyConstants._TYPE))+"_lvl"}));//planettype niveau
						pageContext.write("\r\n\t\t\t\t");
						pageContext.us().set(keys[28],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_planet"}));
						pageContext.write("\r\n\t\t\t\t");
						pageContext.us().set(keys[29],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_loyalty"}));//planetloyalty
						pageContext.write("\r\n\t\t\t\t");
						pageContext.us().set(keys[30],Evaluate.call(pageContext ,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[35]))+"_d_block"}));//damage
						pageContext.write("\r\n\r\n\t\t");
					}

					pageContext.write("\r\n\r\n\t\t\t");

					// STAFFC becomes 1 when a staff member is stationed on the colony. MIIDNAME
					// and MIIDLVL are read from session.staff<MIID> and session.staff<MIID>_lvl;
					// without staff, all four keep their reset empty values.
					if(IsDefined.call(pageContext ,"session.staffc"+Caster.toString(pageContext.urlScope().get(keys[35])))) {
						pageContext.write("\r\n\t\t\t\t");
						pageContext.us().set(keys[17],1D);
						pageContext.write("\r\n\t\t\t\t");
						pageContext.us().set(keys[25],Evaluate.call(pageContext ,new Object[]{"session.staffc"+Caster.toString(pageContext.urlScope().get(keys[35]))}));
						pageContext.write("\r\n\t\t\t\t");
						pageContext.us().set(keys[31],Evaluate.call(pageContext ,new Object[]{"session.staff"+Caster.toString(pageContext.us().get(keys[25]))}));  //staff1
						pageContext.write("\r\n\t\t\t\t");
						pageContext.us().set(keys[32],Evaluate.call(pageContext ,new Object[]{"session.staff"+Caster.toString(pageContext.us().get(keys[25]))+"_lvl"}));  //staff1lvl
						pageContext.write("\r\n\t\t\t");
					}

					pageContext.write("\r\n\t\t");
					// Builds one record of 25 ';'-separated fields for singlep. The two branches
					// differ only in fields 10 to 14, the building amounts, which are left empty
					// when FRB1 is set. Fields 19 to 25 carry CI, POP_I, COMMERCIAL_I,
					// session.MENULVL, FOOD_I, session.RACE and GOODID.
					if((Operator.compare(Len.call(pageContext ,pageContext.us().get(keys[3])),0D)==0)) {
						pageContext.write("\r\n\t\t\t");
						pageContext.us().set(keys[9],Caster.toString(pageContext.us().get(keys[9]))+Caster.toString(pageContext.us().get(keys[26]))+";"+ //typepic
								Caster.toString(pageContext.us().get(KeyConstants._TYPE))+";"+ //type
								Caster.toString(pageContext.us().get(keys[21]))+";"+  //planetname
								Caster.toString(pageContext.us().get(keys[27]))+";"+  //planetlvl
								Caster.toString(pageContext.us().get(keys[28]))+";"+  //allplanet
								Caster.toString(pageContext.us().get(keys[29]))+";"+  //allloyalty
								Caster.toString(pageContext.us().get(keys[45]))+";"+ //free
								Caster.toString(pageContext.us().get(keys[38]))+";"+ //population
								Caster.toString(pageContext.us().get(keys[30]))+";"+  //damage
								Caster.toString(pageContext.us().get(keys[60]))+";"+
								Caster.toString(pageContext.us().get(keys[61]))+";"+
								Caster.toString(pageContext.us().get(keys[62]))+";"+
								Caster.toString(pageContext.us().get(keys[63]))+";"+
								Caster.toString(pageContext.us().get(keys[43]))+";"+
								Caster.toString(pageContext.us().get(keys[17]))+";"+
								Caster.toString(pageContext.us().get(keys[25]))+";"+ //staffid
								Caster.toString(pageContext.us().get(keys[31]))+";"+ //staff1
								Caster.toString(pageContext.us().get(keys[32]))+";"+ //staff1lvl
								Caster.toString(pageContext.urlScope().get(keys[35]))+";"+
								Caster.toString(pageContext.us().get(keys[39]))+";"+
								Caster.toString(pageContext.us().get(keys[41]))+";"+
								Caster.toString(pageContext.sessionScope().get(keys[64]))+";"+
								Caster.toString(pageContext.us().get(keys[40]))+";"+
								Caster.toString(pageContext.sessionScope().get(keys[65]))+";"+
								Caster.toString(pageContext.us().get(keys[42]))); //goodid

						pageContext.write("\r\n\t\t");
					}
					else{
						pageContext.write("\r\n\t\t\t");
						pageContext.us().set(keys[9],Caster.toString(pageContext.us().get(keys[9]))+Caster.toString(pageContext.us().get(keys[26]))+";"+ //typepic
								Caster.toString(pageContext.us().get(KeyConstants._TYPE))+";"+ //type
								Caster.toString(pageContext.us().get(keys[21]))+";"+  //planetname
								Caster.toString(pageContext.us().get(keys[27]))+";"+  //planetlvl
								Caster.toString(pageContext.us().get(keys[28]))+";"+  //allplanet
								Caster.toString(pageContext.us().get(keys[29]))+";"+  //allloyalty
								Caster.toString(pageContext.us().get(keys[45]))+";"+ //free
								Caster.toString(pageContext.us().get(keys[38]))+";"+ //population
								Caster.toString(pageContext.us().get(keys[30]))+";"+  //damage
								""+";"+
								""+";"+
								""+";"+
								""+";"+
								""+";"+
								Caster.toString(pageContext.us().get(keys[17]))+";"+
								Caster.toString(pageContext.us().get(keys[25]))+";"+ //staffid
								Caster.toString(pageContext.us().get(keys[31]))+";"+ //staff1
								Caster.toString(pageContext.us().get(keys[32]))+";"+ //staff1lvl
								//diverse
								Caster.toString(pageContext.urlScope().get(keys[35]))+";"+
								Caster.toString(pageContext.us().get(keys[39]))+";"+
								Caster.toString(pageContext.us().get(keys[41]))+";"+
								Caster.toString(pageContext.sessionScope().get(keys[64]))+";"+
								Caster.toString(pageContext.us().get(keys[40]))+";"+
								Caster.toString(pageContext.sessionScope().get(keys[65]))+";"+
								Caster.toString(pageContext.us().get(keys[42]))); //goodid

						pageContext.write("\r\n\t\t");
					}
					pageContext.write("\r\n\t\t\t");
					pageContext.outputStart();
					try{
						// Hands the colony record to the client-side singlep function.
						pageContext.write("<script>singlep('");
						pageContext.write(Caster.toString(pageContext.us().get(keys[9])));
						pageContext.write("');</script>");
					}
					finally {
						pageContext.outputEnd();
					}
					pageContext.write("\r\n\t\t\r\n\t\t\r\n\t\t\t\r\n\t");
				}

				pageContext.write("\r\n\t");
				// COJSMSG2 is the 1-based position of url.CI in session.COL_L, then ";", then
				// session.CREDIT formatted through the underscore digit mask with its padding
				// trimmed. For example, CI 57 in "42,57" gives the prefix "2;", and a CI not in
				// the list gives "0;".
				pageContext.us().set(keys[8],Caster.toString(pageContext.us().get(keys[8]))+Caster.toString(Caster.toRef(ListFind.call(pageContext ,Caster.toString(pageContext.sessionScope().get(keys[34])),Caster.toString(pageContext.urlScope().get(keys[35])))))+";"+Trim.call(pageContext ,NumberFormat.call(pageContext ,pageContext.sessionScope().get(keys[36]),"_____________________")));
				pageContext.write("\r\n");
				pageContext.outputStart();
				try{
					pageContext.write("<script>");
					// Sent on every detail request, including those refused above, so the client
					// can tell a refused request from a shown one.
					pageContext.write("colerrormessage('");
					pageContext.write(Caster.toString(pageContext.us().get(keys[8])));
					pageContext.write("');</script>");
				}
				finally {
					pageContext.outputEnd();
				}
				pageContext.write("\r\n\r\n\t\t\r\n\t\t\t\t\r\n");
			}
			pageContext.write("\r\n\t\t");
			pageContext.outputStart();
			try{
				// Both the overview and detail paths finish by calling planetend().
				pageContext.write("<script>planetend();</script>");
			}
			finally {
				pageContext.outputEnd();
			}
			pageContext.write("\r\n\t\t\r\n");
		}
		pageContext.write("\r\n");

		return null;
	}

	/**
	 * No functions are declared, so there is nothing to dispatch and the result is always null.
	 */
	public final Object udfCall(PageContext pageContext, UDF udf, int udfIndex) throws Throwable{
		return null;
	}

	/**
	 * Has an empty body; the page defines no threads.
	 */
	public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable{
	}

	/**
	 * Returns the supplied default unchanged, since there are no function arguments with defaults
	 * of their own.
	 */
	public final Object udfDefaultValue(PageContext pc, int udfIndex, int argumentIndex,Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Keys are interned once per class instance. Inserting or reordering an entry shifts every
	 * keys[n] used in call, so new names must be appended at the end.
	 */
	private final void initKeys(){
		keys=new Collection.Key[]{
			KeyImpl.intern("IDIR"),
			KeyImpl.intern("FRF"),
			KeyImpl.intern("FRJ2"),
			KeyImpl.intern("FRB1"),
			KeyImpl.intern("RANURL"),
			KeyImpl.intern("FDIR"),
			KeyImpl.intern("SSCOLTYPELVL"),
			KeyImpl.intern("COJSMSG"),
			KeyImpl.intern("COJSMSG2"),
			KeyImpl.intern("COJSMSG3"),
			KeyImpl.intern("COJSMSG4"),
			KeyImpl.intern("COJSMSG5"),
			KeyImpl.intern("TYPEPIC"),
			KeyImpl.intern("COLLOYALTY"),
			KeyImpl.intern("D_BLOCK"),
			KeyImpl.intern("COLDBLOCK"),
			KeyImpl.intern("TEMPCONTENT2"),
			KeyImpl.intern("STAFFC"),
			KeyImpl.intern("SST"),
			KeyImpl.intern("LOOPLIST"),
			KeyImpl.intern("SSTYPE"),
			KeyImpl.intern("NPLANETTYPE"),
			KeyImpl.intern("LSTAFF"),
			KeyImpl.intern("STAFFLVL"),
			KeyImpl.intern("STAFFID"),
			KeyImpl.intern("MIID"),
			KeyImpl.intern("PLANETTYPEPIC"),
			KeyImpl.intern("PLANETTYPELVL"),
			KeyImpl.intern("SSCOLPLANET"),
			KeyImpl.intern("SSCOLLOYALTY"),
			KeyImpl.intern("SSCOLDBLOCK"),
			KeyImpl.intern("MIIDNAME"),
			KeyImpl.intern("MIIDLVL"),
			KeyImpl.intern("COLONYCOUNT"),
			KeyImpl.intern("COL_L"),
			KeyImpl.intern("CI"),
			KeyImpl.intern("CREDIT"),
			KeyImpl.intern("PLANET"),
			KeyImpl.intern("POP"),
			KeyImpl.intern("POP_I"),
			KeyImpl.intern("FOOD_I"),
			KeyImpl.intern("COMMERCIAL_I"),
			KeyImpl.intern("GOODID"),
			KeyImpl.intern("MINING"),
			KeyImpl.intern("USEDPLANET"),
			KeyImpl.intern("FREEPLANET"),
			KeyImpl.intern("UCI"),
			KeyImpl.intern("SID"),
			KeyImpl.intern("SK1"),
			KeyImpl.intern("SK2"),
			KeyImpl.intern("SK3"),
			KeyImpl.intern("SK4"),
			KeyImpl.intern("STAFFDONTUSEFLAG"),
			KeyImpl.intern("TEMP1"),
			KeyImpl.intern("OCHAT"),
			KeyImpl.intern("BGPIC"),
			KeyImpl.intern("COL_C"),
			KeyImpl.intern("NFORMAT"),
			KeyImpl.intern("TEMPCONTENT"),
			KeyImpl.intern("CO"),
			KeyImpl.intern("HOUSING"),
			KeyImpl.intern("COMMERCIAL"),
			KeyImpl.intern("INDUSTRY"),
			KeyImpl.intern("AGRICULTURE"),
			KeyImpl.intern("MENULVL"),
			KeyImpl.intern("RACE"),
			KeyImpl.intern("PLAYMUSIC"),
			KeyImpl.intern("BGMUSICL"),
			KeyImpl.intern("BGMUSIC"),
			KeyImpl.intern("MUSICFLAG"),
			KeyImpl.intern("RC"),
			KeyImpl.intern("SELECTSYSTEMTYPE"),
			KeyImpl.intern("LOYALTY"),
			KeyImpl.intern("SELECTEDFLAG"),
			KeyImpl.intern("CISE"),
			KeyImpl.intern("PLANETLVL")
		};
	}
}
