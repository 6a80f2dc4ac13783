/*
 * Renders the page where a player picks a target and an attack type. It refuses to run unless
 * IHASRUNFLAG is set, works out the current colony (url.CI, kept in session.COL_C and checked
 * against the list in session.COL_L) and caches that colony's ships in session keys named
 * session.ship<CI>. Every check writes its message into variables.ERRORMSG, and each later stage
 * looks at the length of ERRORMSG to decide between a message box (sometimes followed by
 * s_attack_removecache.cfm) and going on. Without a message it validates the target given by name
 * (form.UNIC) or id (form.UID), checks the turns elapsed since session.TICK and compares the
 * target's ship update stamp, and may include s_mi_attack_check.cfm. It then shows both sides and
 * ends with either the attack type form posting to mi_attack3 or the list of the target's
 * colonies.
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
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ArrayToList;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.Round;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.URLEncodedFormat;
import lucee.runtime.functions.string.Find;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.functions.struct.StructInsert;
import lucee.runtime.functions.struct.StructNew;
import lucee.runtime.functions.struct.StructSort;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page class run by the Lucee runtime; every byte of output comes from call(), and the hooks for
 * user functions and threads do nothing because the constructor sets udfs to an empty array.
 */
public final class f_mi_attack2_cfm$cf extends PageImpl {

	/**
	 * Set once to an empty array in the constructor; getImportDefintions hands back a new empty
	 * array of its own instead of this field.
	 */
	private final ImportDefintion[] imports;

	/**
	 * Interned scope keys built by initKeys; call() reads them only by index (keys[2] is CI,
	 * keys[1] is ERRORMSG, and so on), so an entry inserted or moved in initKeys shifts the
	 * meaning of every later index.
	 */
	private Collection.Key[] keys;

	private CIPage[] subs;

/**
 * initKeys has to run before call(), because every scope read in call() indexes into keys.
 */
public f_mi_attack2_cfm$cf(PageSource ps){
	initKeys();
	imports=new ImportDefintion[0];
	udfs=new UDFProperties[0];
	setPageSource(ps);
}

/**
 * @see lucee.runtime.Page#getVersion()
 */
public final long getVersion() {
	return -3667992527742311643L;
}

@Override
public final ImportDefintion[] getImportDefintions() {
	return new ImportDefintion[0];
}

    @Override
	public final long getSourceLastModified() {
	return 1584228920163L;
}

    @Override
	public final long getSourceLength() {
	return 27690L;
}

    @Override
	public final long getCompileTime() {
	return 1586426577189L;
}

public final int getHash() {
	return -1213179018;
}

/**
 * @see lucee.runtime.Page#call(PageContext)
 */
public final Object call(PageContext pageContext) throws Throwable {
	// the page only runs when included from the main page
	if(Operator.compare(ParameterExists.call(pageContext,"IHASRUNFLAG"),"NO")==0) {
		// ParameterExists returns a boolean that Operator.compare matches against "NO", so this
		// block runs only when IHASRUNFLAG does not exist in any scope ParameterExists searches.
		pageContext.outputStart();
		try {
			pageContext.write("Direct access violation");
		} finally {
			pageContext.outputEnd();
		}
		// The Abort tag comes from the page context's pool and goes back through reuse in the
		// finally block; when doEndTag returns SKIP_PAGE the Abort exception ends the whole call,
		// so nothing after this point is written.
		Abort abort=(Abort)((PageContextImpl)pageContext).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_mi_attack2.cfm:1");
		try {
			abort.doStartTag();
			if(abort.doEndTag()==Tag.SKIP_PAGE) {
				throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
		} finally {
			((PageContextImpl)pageContext).reuse(abort);
		}
	}
	pageContext.write("\r\n\r\n");
		if(true){
			// Power limit for the border system check, 5,000,000,000 stored as a double; further
			// down S_A_POWER must be above it and S_A_PLANETCOUNT above 500000 before
			// BORDERSYSTEMFLAG becomes 1.
			pageContext.us().set(keys[0],Caster.toDouble(5000000000L));
			// ERRORMSG starts empty on every request, and each later stage tests its length, so
			// any non-empty message set from here on replaces the forms with a message box.
			pageContext.us().set(keys[1],"");
			// resolve the current colony from the url or the session
			if(ParameterExists.call(pageContext,"url.CI")){
				// Normalises url.CI to a plain integer string: any value that is not numeric, or
				// that has a comma, dot or space in it, becomes 0, e.g. "12.5", "1,2" and " 7" all
				// turn into 0.
				if(Operator.compare(IsNumeric.call(pageContext,pageContext.urlScope().get(keys[2])),"NO")==0){
					pageContext.urlScope().set(keys[2],(double)0);
				}
				else if(Operator.ct(pageContext.urlScope().get(keys[2]),",")||Operator.ct(pageContext.urlScope().get(keys[2]),".")||Operator.ct(pageContext.urlScope().get(keys[2])," ")){
					pageContext.urlScope().set(keys[2],(double)0);
				}
				// Keeps session.COL_C in step with the colony named in the URL, so a later request
				// without url.CI goes back to the same colony.
				if(ParameterExists.call(pageContext,"session.COL_C")){
					if(Operator.compare(pageContext.urlScope().get(keys[2]),pageContext.sessionScope().get(keys[3]))!=0){
						pageContext.sessionScope().set(keys[3],pageContext.urlScope().get(keys[2]));
					}
				}
				else {
					// First visit with url.CI: no COL_C is stored yet, so the URL value becomes
					// the remembered colony.
					pageContext.sessionScope().set(keys[3],pageContext.urlScope().get(keys[2]));
				}
			}
			else if(Operator.compare(ParameterExists.call(pageContext,"session.COL_C"),"NO")==0){
				// With neither url.CI nor session.COL_C the first entry of COL_L is used: for
				// "17,23,40" Find gives 3 and Left(COL_L, 3-1) gives "17"; a value with no comma
				// is taken whole.
				if(Operator.ct(pageContext.sessionScope().get(keys[4]),",")){
					pageContext.sessionScope().set(keys[3],Left.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[4])),Caster.toDoubleValue(Operator.minusRef(Caster.toRef(Find.call(pageContext,",",Caster.toString(pageContext.sessionScope().get(keys[4])))),ConstantsDouble._1))));
					pageContext.urlScope().set(keys[2],pageContext.sessionScope().get(keys[3]));
				}
				else {
					pageContext.sessionScope().set(keys[3],pageContext.sessionScope().get(keys[4]));
					pageContext.urlScope().set(keys[2],pageContext.sessionScope().get(keys[3]));
				}
			}
			else {
				// Remembered colony and no URL value: url.CI is filled in from session.COL_C so
				// every later reference to url.CI can stay the same.
				pageContext.urlScope().set(keys[2],pageContext.sessionScope().get(keys[3]));
			}
			// A nonzero colony that ListFind cannot find in COL_L drops COL_C from the session, so
			// the next request falls back to the first entry of COL_L, and an error linking to
			// f=mi_fleet is set; colony 0 is let through this test.
			if(Operator.compare(ListFind.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[4])),Caster.toString(pageContext.urlScope().get(keys[2]))),0D)==0 && Operator.compare(pageContext.urlScope().get(keys[2]),0D)!=0){
				StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"col_c");
				// Message texts come from application variables whose names are built from a fixed
				// prefix plus the value of XW, read through Evaluate; the link target is FRF
				// followed by whatever urlPart returns for url.RANURL.
				pageContext.us().set(keys[1],Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd783_"+Caster.toString(pageContext.us().get(keys[5]))}))+"<br><a href="+Caster.toString(pageContext.us().get(keys[6]))+"?"+f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7]))+"f=mi_fleet>"+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1568_"+Caster.toString(pageContext.us().get(keys[5]))}))+"</a> "+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1569_"+Caster.toString(pageContext.us().get(keys[5]))})));
			}
			// A target passed in the URL is copied into form.UID and form.UNIC is set to the empty
			// string, so the target validation below takes its form.UNIC path and treats it like a
			// submission by id.
			if(ParameterExists.call(pageContext,"url.UID")){
				pageContext.formScope().set(keys[8],pageContext.urlScope().get(keys[8]));
				// Because UNIC is now empty, the name checks below are skipped and only the
				// numeric test of UID applies.
				pageContext.formScope().set(keys[9],"");
			}
			// This else-if chain runs after the colony check above and can overwrite the message
			// set there; only the first branch that matches writes ERRORMSG, in the order missing
			// colony, bad colony, colony limit, no colonies, low power, colony not owned.
			if(Operator.compare(ParameterExists.call(pageContext,"url.CI"),"NO")==0){
				pageContext.us().set(keys[1],Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1570_"+Caster.toString(pageContext.us().get(keys[5]))}))+"<br><a href="+Caster.toString(pageContext.us().get(keys[6]))+"?"+f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7]))+"f=mi_attack>"+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1568_"+Caster.toString(pageContext.us().get(keys[5]))}))+"</a> "+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1569_"+Caster.toString(pageContext.us().get(keys[5]))})));
			}
			else if(Operator.compare(IsNumeric.call(pageContext,pageContext.urlScope().get(keys[2])),"NO")==0 || Operator.ct(pageContext.urlScope().get(keys[2]),",")||Operator.ct(pageContext.urlScope().get(keys[2]),".")||Operator.ct(pageContext.urlScope().get(keys[2])," ")){
				pageContext.us().set(keys[1],Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1570_"+Caster.toString(pageContext.us().get(keys[5]))}))+"<br><a href="+Caster.toString(pageContext.us().get(keys[6]))+"?"+f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7]))+"f=mi_attack>"+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1568_"+Caster.toString(pageContext.us().get(keys[5]))}))+"</a> "+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1569_"+Caster.toString(pageContext.us().get(keys[5]))})));
			}
			else if(Operator.compare(pageContext.applicationScope().get(keys[10]),"GC")==0 && Operator.compare(pageContext.sessionScope().get(keys[11]),Evaluate.call(pageContext,new Object[]{"application.s_getvalue_race_"+Caster.toString(pageContext.sessionScope().get(keys[12]))+"_maxcolony"}))>0){
				pageContext.us().set(keys[1],Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1571_"+Caster.toString(pageContext.us().get(keys[5]))}))+" "+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.s_getvalue_race_"+Caster.toString(pageContext.sessionScope().get(keys[12]))+"_maxcolony"}))+" "+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1572_"+Caster.toString(pageContext.us().get(keys[5]))})));
			}
			else if(!(Operator.compare(pageContext.sessionScope().get(keys[11]),(double)0)>0 && Operator.compare(pageContext.sessionScope().get(keys[11]),(double)0)>0)){
				pageContext.us().set(keys[1],Evaluate.call(pageContext,new Object[]{"application.langd784_"+Caster.toString(pageContext.us().get(keys[5]))}));
			}
			else if(Operator.compare(pageContext.sessionScope().get(keys[13]),5000D)<0){
				pageContext.us().set(keys[1],Evaluate.call(pageContext,new Object[]{"application.langd785_"+Caster.toString(pageContext.us().get(keys[5]))}));
			}
			else if(Operator.compare(ListFind.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[4])),Caster.toString(pageContext.urlScope().get(keys[2]))),0D)==0){
				pageContext.us().set(keys[1],Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd783_"+Caster.toString(pageContext.us().get(keys[5]))}))+"<br><a href="+Caster.toString(pageContext.us().get(keys[6]))+"?"+f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7]))+"f=mi_fleet>"+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1568_"+Caster.toString(pageContext.us().get(keys[5]))}))+"</a> "+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1569_"+Caster.toString(pageContext.us().get(keys[5]))})));
			}
		}
	pageContext.write("\r\n\r\n\r\n\r\n");
		// cache the ships of the current colony in the session
		if(Operator.compare(IsDefined.call(pageContext,"session.ship"+Caster.toString(pageContext.urlScope().get(keys[2]))),"NO")==0){
		pageContext.write("\r\n\t");
		pageContext.outputStart();
	try {
		// Query "s" reads the user's ships from a table whose name is "ship_user" plus the last
		// character of USERID plus the SERVER value, e.g. USERID 1234 gives "ship_user4" followed
		// by SERVER.
		Query query=(Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack2.cfm:55");
		try {
			query.hasBody(true);
			query.setDatasource(pageContext.us().get(keys[14]));
			query.setName("s");
			int doStartTag=query.doStartTag();
			if(doStartTag!=Tag.SKIP_BODY){
				// initBody captures the text written inside the loop as the SQL statement; popBody
				// in the finally block has to match it when the body was buffered.
				pageContext.initBody(query,doStartTag);
				try{
					do{
	pageContext.write("select id, type, amount, power from ship_user");
	pageContext.writePSQ(Right.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[15])),(double)1));
	pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[16])));
	pageContext.write(" where userid=");
	pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[15])));
		// On the "uc" server type ships are filtered by colony as well; CI is tested again here
		// and set to 0 if it is not numeric or contains a space, before being written into the
		// SQL.
		if(Operator.compare(pageContext.applicationScope().get(keys[10]),"uc")==0){
			if(Operator.compare(IsNumeric.call(pageContext,pageContext.urlScope().get(keys[2])),"NO")==0 || Operator.ct(pageContext.urlScope().get(keys[2])," ")){
				pageContext.urlScope().set(keys[2],(double)0);
			}
			pageContext.write(" and col=");
			pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[2])));
		}
					}
					while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){
					// doCatch hands any failure while building the SQL to the query tag; doFinally
					// then always runs so the tag can clean up.
					query.doCatch(t);
				}
				finally{
					if(doStartTag!=Tag.EVAL_BODY_INCLUDE)
						pageContext.popBody();
					query.doFinally();
				}
			}
			// A SKIP_PAGE result from the query tag ends the page the same way the direct access
			// guard does.
			if(query.doEndTag()==Tag.SKIP_PAGE){
				throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
		}
		finally{
			((PageContextImpl)pageContext).reuse(query);
		}
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\t");
		// No ships: the cache key is set to an empty string, which the length check further down
		// turns into an error message.
		if(Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(KeyConstants._S)),(double)0)==0){
		pageContext.write("\r\n\t\t");
		pageContext.setVariable("session.ship"+Caster.toString(pageContext.urlScope().get(keys[2])),"");
	pageContext.write("\r\n\t");
	}
	else {
		pageContext.write("\r\n\t\t");
		// A single ship is stored directly: for CI 17 and ship id 5 the keys are session.ship17 =
		// 5 and session.ship17_5_type, session.ship17_5_amount and session.ship17_5_power, read
		// from row 1 of "s".
		if(Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(KeyConstants._S)),(double)1)==0){
		pageContext.write("\r\n\t\t\t");
		if(true){
		pageContext.setVariable("session.ship"+Caster.toString(pageContext.urlScope().get(keys[2])),pageContext.get(pageContext.us().getCollection(KeyConstants._S),KeyConstants._ID));
		pageContext.setVariable("session.ship"+Caster.toString(pageContext.urlScope().get(keys[2]))+"_"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._S),KeyConstants._ID))+"_type",pageContext.get(pageContext.us().getCollection(KeyConstants._S),KeyConstants._TYPE));
		pageContext.setVariable("session.ship"+Caster.toString(pageContext.urlScope().get(keys[2]))+"_"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._S),KeyConstants._ID))+"_amount",pageContext.get(pageContext.us().getCollection(KeyConstants._S),keys[17]));
		pageContext.setVariable("session.ship"+Caster.toString(pageContext.urlScope().get(keys[2]))+"_"+Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._S),KeyConstants._ID))+"_power",pageContext.get(pageContext.us().getCollection(KeyConstants._S),keys[13]));
	}
	pageContext.write("\r\n\t\t");
	}
	else {
		pageContext.write("\r\n\t\t\t");
		// With several ships TEMPSTRUCT maps each ship id to its power so the ids can be sorted by
		// power after the loop.
		pageContext.us().set(keys[18],StructNew.call(pageContext));
		pageContext.write("\r\n\t\t\t");
		// Row loop over "s": addQuery puts the query on top of the variables scope, so the
		// unqualified ID, TYPE, AMOUNT and POWER reads inside the loop resolve to columns of the
		// current row.
		lucee.runtime.type.Query query=pageContext.getQuery("s");
		int pcId=pageContext.getId();
		int savedRow=query.getCurrentrow(pcId);
		if(query.getRecordcount()>0){
			// NumberIterator walks rows 1 to the record count; the loop stops early if query.go
			// cannot move to the next row.
			NumberIterator it=NumberIterator.load(1, query.getRecordcount());
			pageContext.us().addQuery(query);
			int row=0;
			try{
				while(it.isValid(row+1) && query.go(it.current(),pcId)){
					row=it.current();
		pageContext.write("\r\n\t\t\t\t");
		if(true){
		// StructInsert adds the ship id as a key with its power as value; this fails if the same
		// id comes back twice in the result.
		StructInsert.call(pageContext,Caster.toStruct(pageContext.us().get(keys[18])),Caster.toString(pageContext.us().get(KeyConstants._ID)),pageContext.us().get(keys[13]));
		pageContext.setVariable("session.ship"+Caster.toString(pageContext.urlScope().get(keys[2]))+"_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_type",pageContext.us().get(KeyConstants._TYPE));
		pageContext.setVariable("session.ship"+Caster.toString(pageContext.urlScope().get(keys[2]))+"_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_amount",pageContext.us().get(keys[17]));
		pageContext.setVariable("session.ship"+Caster.toString(pageContext.urlScope().get(keys[2]))+"_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_power",pageContext.us().get(keys[13]));
	}
	pageContext.write("\r\n\t\t\t");
				}
			}
			finally{
				// The finally block puts the saved row position back, removes the query from the
				// variables scope and releases the iterator, even when a row throws.
				query.go(savedRow,pcId);
				pageContext.us().removeQuery();
				NumberIterator.release(it);
			}
		}
		pageContext.write("\r\n\t\t\t");
		// ship ids ordered by power, strongest first
		pageContext.setVariable("session.ship"+Caster.toString(pageContext.urlScope().get(keys[2])),ArrayToList.call(pageContext,StructSort.call(pageContext,Caster.toStruct(pageContext.us().get(keys[18])),"numeric","desc")));
	pageContext.write("\r\n\t\t");
	}
	pageContext.write("\r\n\t");
	}
	pageContext.write("\r\n");
	}
	pageContext.write("\r\n\r\n\r\n");
		// Checks the cached list whether it was built just now or on an earlier request, so an
		// empty cache keeps producing this message for as long as the key stays in the session.
		if(Operator.compare(Len.call(pageContext,Evaluate.call(pageContext,new Object[]{"session.ship"+Caster.toString(pageContext.urlScope().get(keys[2]))})),(double)0)==0){
		pageContext.write("\r\n\t");
		pageContext.us().set(keys[1],Evaluate.call(pageContext,new Object[]{"application.langd786_"+Caster.toString(pageContext.us().get(keys[5]))}));
		pageContext.write(" \r\n\t\r\n");
	}
	pageContext.write("\r\n\r\n");
		pageContext.outputStart();
	try {
	 pageContext.write("\r\n");
		// FRB1 decides how the navigation is shown: when empty it goes into a plain table,
		// otherwise it goes into a script that sets the innerHTML of element navbar2 in the top
		// document; the closing part further down uses the same test, so both must change
		// together.
		if(Operator.compare(Len.call(pageContext,pageContext.us().get(keys[19])),(double)0)==0){
		pageContext.write("<table cellspacing=0 cellpadding=0><tr><td>");
	}
	else {
		// Everything written up to the closing script tag ends up inside one single-quoted
		// JavaScript string.
		pageContext.write("<script>top.document.getElementById('navbar2').innerHTML='");
	}
	pageContext.write("<font class=cw><font class=fs>");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1573_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write(" > ");
	// COL_L is split on commas with empty items dropped, so "17,,23" gives two colonies; a colony
	// link is written for each.
	Array colonyIds = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.sessionScope().get(keys[4])),",");
	int colonyCount = colonyIds.size();
	// The loop variable is set through a reference to "id", so KeyConstants._ID below reads back
	// the colony of the current pass from the variables scope.
	VariableReference idRef=VariableInterpreter.getVariableReference(pageContext, "id");
	for (int i=1;i<=colonyCount;i++){
		idRef.set(pageContext, colonyIds.getE(i));	
		pageContext.write("&nbsp;<a href=");
		pageContext.write(Caster.toString(pageContext.us().get(keys[6])));
		pageContext.write("?");
		pageContext.write(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7])));
		pageContext.write("f=mi_attack&ci=");
		pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
		// When the request already carries a target id, each colony link passes it on,
		// URL-encoded, so switching colony keeps the same target.
		if(ParameterExists.call(pageContext,"form.UID")){
		pageContext.write("&uid=");
		pageContext.write(URLEncodedFormat.call(pageContext,Caster.toString(pageContext.formScope().get(keys[8]))));
	}
	pageContext.write(" ");
	pageContext.write(Caster.toString(pageContext.us().get(keys[19])));
	pageContext.write(">");
		// The underline is opened only for the colony that matches url.CI, while the closing tag
		// is written after every link.
		if(Operator.compare(pageContext.urlScope().get(keys[2]),pageContext.us().get(KeyConstants._ID))==0){
		pageContext.write("<u>");
	}
	// Name of the colony's planet type: the type comes from session.col_<id>_type and selects
	// application.en_pop_planettype_<type>_name.
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pageContext,new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_type"}))+"_name"})));
	pageContext.write(" ");
	// Short colony label: the id in base 36, upper-cased, last two characters; id 1000 is "rs" in
	// base 36 and shows as "RS", id 5 shows as "5".
	pageContext.write(Right.call(pageContext,UCase.call(pageContext,FormatBaseN.call(pageContext,Caster.toDoubleValue(pageContext.us().get(KeyConstants._ID)),36D)),(double)2));
	pageContext.write("</u></a>&nbsp;.");
	}
		// Players with MENULVL 8 or more get an extra link with ci=0, labelled with the
		// application's EN_OUTPOST_NAME, that keeps the current f value from the URL.
		if(Operator.compare(pageContext.sessionScope().get(keys[20]),(double)8)>=0){
		pageContext.write("&nbsp;<a href=");
		pageContext.write(Caster.toString(pageContext.us().get(keys[6])));
		pageContext.write("?");
		pageContext.write(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7])));
		pageContext.write("f=");
		pageContext.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pageContext.urlScope().get(KeyConstants._F))));
		pageContext.write("&ci=0 ");
		pageContext.write(Caster.toString(pageContext.us().get(keys[19])));
		pageContext.write(">");
		pageContext.write(Caster.toString(pageContext.applicationScope().get(keys[21])));
		pageContext.write("</a>");
	}
	// Fleet and ship links always point at the current colony from url.CI.
	pageContext.write("</font><br><a href=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[6])));
	pageContext.write("?");
	pageContext.write(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7])));
	pageContext.write("f=mi_fleet&ci=");
	pageContext.write(Caster.toString(pageContext.urlScope().get(keys[2])));
	pageContext.write(" ");
	pageContext.write(Caster.toString(pageContext.us().get(keys[19])));
	pageContext.write(">");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1574_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("</u></a> &nbsp;<font class=fs>></font>&nbsp; <a href=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[6])));
	pageContext.write("?");
	pageContext.write(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7])));
	pageContext.write("f=mi_ship&ci=");
	pageContext.write(Caster.toString(pageContext.urlScope().get(keys[2])));
	pageContext.write(" ");
	pageContext.write(Caster.toString(pageContext.us().get(keys[19])));
	pageContext.write(">");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1575_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("</u></a> ");
		// Fleet move and explore links appear only for a nonzero colony; the attack link inside
		// them needs MENULVL 8 or more as well.
		if(Operator.compare(pageContext.urlScope().get(keys[2]),(double)0)!=0){
		pageContext.write("&nbsp;.&nbsp; <a href=");
		pageContext.write(Caster.toString(pageContext.us().get(keys[6])));
		pageContext.write("?");
		pageContext.write(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7])));
		pageContext.write("f=mi_fleet_move&ci=");
		pageContext.write(Caster.toString(pageContext.urlScope().get(keys[2])));
		pageContext.write(" ");
		pageContext.write(Caster.toString(pageContext.us().get(keys[19])));
		pageContext.write(">");
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1576_"+Caster.toString(pageContext.us().get(keys[5]))})));
		pageContext.write("</u></a> &nbsp;.&nbsp; <a href=");
		pageContext.write(Caster.toString(pageContext.us().get(keys[6])));
		pageContext.write("?");
		pageContext.write(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7])));
		pageContext.write("f=mi_explore&ci=");
		pageContext.write(Caster.toString(pageContext.urlScope().get(keys[2])));
		pageContext.write(" ");
		pageContext.write(Caster.toString(pageContext.us().get(keys[19])));
		pageContext.write(">");
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1577_"+Caster.toString(pageContext.us().get(keys[5]))})));
		pageContext.write("</u></a> ");
			if(Operator.compare(pageContext.sessionScope().get(keys[20]),(double)8)>=0){
			pageContext.write("&nbsp;.&nbsp; <a href=");
			pageContext.write(Caster.toString(pageContext.us().get(keys[6])));
			pageContext.write("?");
			pageContext.write(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7])));
			pageContext.write("f=mi_attack&ci=");
			pageContext.write(Caster.toString(pageContext.urlScope().get(keys[2])));
			// Like the colony links, the attack link carries the current target id when form.UID
			// exists.
			if(ParameterExists.call(pageContext,"form.UID")){
			pageContext.write("&uid=");
			pageContext.write(URLEncodedFormat.call(pageContext,Caster.toString(pageContext.formScope().get(keys[8]))));
		}
		pageContext.write(" ");
		pageContext.write(Caster.toString(pageContext.us().get(keys[19])));
		pageContext.write("><u>");
		pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1578_"+Caster.toString(pageContext.us().get(keys[5]))})));
		pageContext.write("</u></a>");
		}
	}
		// Must use the same FRB1 test as the opening part so the table or the script string is
		// closed the way it was opened.
		if(Operator.compare(Len.call(pageContext,pageContext.us().get(keys[19])),(double)0)==0){
		pageContext.write("</td></tr></table>");
	}
	else {
		pageContext.write("';</script>");
	}
	pageContext.write("\r\n\r\n<br><font class=ft>");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1579_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("</font><br><br>\r\n");
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\r\n");
		// First message box: a colony or ship check failed, so the page shows the message with a
		// link to f=rank2, includes s_attack_removecache.cfm and stops there.
		if(Operator.compare(Len.call(pageContext,pageContext.us().get(keys[1])),(double)0)>0){
		pageContext.write("\r\n\t");
		pageContext.outputStart();
	try {
	 pageContext.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
	pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
	pageContext.write("<br><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=5><br><a href=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[6])));
	pageContext.write("?");
	pageContext.write(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7])));
	pageContext.write("f=rank2>");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1580_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("</a></td></tr></table></td></tr></table>&nbsp;<br>");
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\t");
	pageContext.doInclude("s_attack_removecache.cfm",false);
	pageContext.write("\r\n");
	}
	else {
		pageContext.write("\r\n\r\n\t");
		// With a second colony in the URL and a target already chosen in this session,
		// s_attack_col.cfm runs instead of the target validation; whatever it leaves in ERRORMSG
		// is shown by the box that follows.
		if(ParameterExists.call(pageContext,"url.CI2") && ParameterExists.call(pageContext,"session.A_ID")){
		pageContext.write("\r\n\t\t");
		pageContext.doInclude("s_attack_col.cfm",false);
		pageContext.write("\r\n\t");
	}
	else {
		pageContext.write("\r\n\t\t");
		if(true){
			// validate the target given by name or id
			if(ParameterExists.call(pageContext,"form.UNIC")){
				pageContext.formScope().set(keys[9],Trim.call(pageContext,Caster.toString(pageContext.formScope().get(keys[9]))));
				pageContext.formScope().set(keys[8],Trim.call(pageContext,Caster.toString(pageContext.formScope().get(keys[8]))));
				if(Operator.compare(IsNumeric.call(pageContext,pageContext.formScope().get(keys[8])),"NO")==0 || Operator.ct(pageContext.formScope().get(keys[8]),".")||Operator.ct(pageContext.formScope().get(keys[8]),",")){
					pageContext.formScope().set(keys[8],"");
				}
				// Neither a name nor an id left after trimming means no target at all.
				if(Operator.compare(Len.call(pageContext,pageContext.formScope().get(keys[9])),(double)0)==0 && Operator.compare(Len.call(pageContext,pageContext.formScope().get(keys[8])),(double)0)==0){
					pageContext.us().set(keys[1],Evaluate.call(pageContext,new Object[]{"application.langc1581_"+Caster.toString(pageContext.us().get(keys[5]))}));
				}
				else if(Operator.compare(pageContext.formScope().get(keys[9]),pageContext.sessionScope().get(keys[23]))==0 || Operator.compare(pageContext.formScope().get(keys[8]),pageContext.sessionScope().get(keys[15]))==0){
					pageContext.us().set(keys[1],Evaluate.call(pageContext,new Object[]{"application.langc1582_"+Caster.toString(pageContext.us().get(keys[5]))}));
				}
				else if(Operator.compare(Len.call(pageContext,pageContext.formScope().get(keys[9])),(double)0)>0){
					if(Operator.compare(Len.call(pageContext,pageContext.formScope().get(keys[9])),(double)3)<0){
						pageContext.us().set(keys[1],Evaluate.call(pageContext,new Object[]{"application.langc1583_"+Caster.toString(pageContext.us().get(keys[5]))}));
					}
					else if(Operator.ct(pageContext.formScope().get(keys[9])," ")||Operator.ct(pageContext.formScope().get(keys[9]),"%")||Operator.ct(pageContext.formScope().get(keys[9]),"'")||Operator.ct(pageContext.formScope().get(keys[9]),";")||Operator.ct(pageContext.formScope().get(keys[9]),"--")||Operator.ct(pageContext.formScope().get(keys[9]),"\"")){
						pageContext.us().set(keys[1],Evaluate.call(pageContext,new Object[]{"application.langc1584_"+Caster.toString(pageContext.us().get(keys[5]))}));
					}
				}
			}
			else if(ParameterExists.call(pageContext,"session.A_ID")){
				// No new form input but a target kept from an earlier step: the stored A_NIC and
				// A_ID become the form values, so the checks below treat them like a fresh
				// submission.
				pageContext.formScope().set(keys[9],pageContext.sessionScope().get(keys[24]));
				pageContext.formScope().set(keys[8],pageContext.sessionScope().get(keys[25]));
			}
			else {
				// No target from the form or the session: the same "choose again" message with a
				// link to f=mi_attack as used for a missing colony.
				pageContext.us().set(keys[1],Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1570_"+Caster.toString(pageContext.us().get(keys[5]))}))+"<br><a href="+Caster.toString(pageContext.us().get(keys[6]))+"?"+f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7]))+"f=mi_attack>"+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1568_"+Caster.toString(pageContext.us().get(keys[5]))}))+"</a> "+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1569_"+Caster.toString(pageContext.us().get(keys[5]))})));
			}
		}
		pageContext.write("\t\r\n\t");
	}
	pageContext.write("\r\n\r\n");
		// Second message box, now with links back to f=mi_attack and to f=rank2; unlike the other
		// two boxes it does not include s_attack_removecache.cfm.
		if(Operator.compare(Len.call(pageContext,pageContext.us().get(keys[1])),(double)0)>0){
		pageContext.write("\r\n\t");
		pageContext.outputStart();
	try {
	 pageContext.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
	pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
	pageContext.write("<br><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=5><br><a href=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[6])));
	pageContext.write("?");
	pageContext.write(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7])));
	pageContext.write("f=mi_attack><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("b_ar.gif> ");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1585_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("</a><br><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=5><br><a href=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[6])));
	pageContext.write("?");
	pageContext.write(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7])));
	pageContext.write("f=rank2><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("b_ar.gif> ");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1580_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("</a></td></tr></table></td></tr></table>&nbsp;<br>");
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n");
	}
	else {
		pageContext.write("\r\n\t");
		// an attack needs at least 5 turns
		if(true && Operator.compare(ParameterExists.call(pageContext,"session.A_TICK"),"NO")==0){
			{
				// Runs only until session.A_TICK is set; once the turn check passes, later
				// requests in the session skip it.
				pageContext.us().set(keys[28],pageContext.sessionScope().get(keys[29]));
				// TURN is the seconds since session.TICK divided by GETTURNMIN and truncated by
				// Fix, e.g. 1000 seconds with GETTURNMIN 120 gives 8.33, so 8.
				pageContext.us().set(keys[26],Caster.toRef(Fix.call(pageContext,Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(pageContext,"s",Caster.toDate(pageContext.sessionScope().get(keys[29]), pageContext.getTimeZone()),Now.call(pageContext))),pageContext.sessionScope().get(keys[30]))))));
				// A TICK in the future gives a negative difference, which is raised to 0.
				if(Operator.compare(pageContext.us().get(keys[26]),(double)0)<0){
					pageContext.us().set(keys[26],(double)0);
				}
				// Capped at GETTURNMAX: 8 with a maximum of 6 becomes 6.
				if(Operator.compare(pageContext.us().get(keys[26]),pageContext.sessionScope().get(keys[31]))>0){
					pageContext.us().set(keys[26],pageContext.sessionScope().get(keys[31]));
				}
				// The clamped value is also placed in url.TURN82736 so that later code can read it
				// from the URL scope.
				pageContext.urlScope().set(keys[27],pageContext.us().get(keys[26]));
			}
			// Five or more turns pass and copy TICK into A_TICK; four or fewer give the message
			// and the target checks below are skipped.
			if(Operator.compare(pageContext.us().get(keys[26]),(double)5)>=0){
				pageContext.sessionScope().set(keys[32],pageContext.sessionScope().get(keys[29]));
			}
			else {
				pageContext.us().set(keys[1],Evaluate.call(pageContext,new Object[]{"application.langc1586_"+Caster.toString(pageContext.us().get(keys[5]))}));
			}
		}
		pageContext.write("\r\n\t\r\n\t");
		if(Operator.compare(Len.call(pageContext,pageContext.us().get(keys[1])),(double)0)==0){
		pageContext.write("\r\n\t\t");
		if(true){
			// ATTACKCACHEFLAG becomes 1 only when the session already has a target (A_ID), the
			// stored D_POWER equals the player's own POWER, and the submitted target matches the
			// stored one: by id when form.UID is not empty, otherwise by name against A_NIC.
			pageContext.us().set(keys[33],(double)0);
			if(ParameterExists.call(pageContext,"session.A_ID") && Operator.compare(pageContext.sessionScope().get(keys[13]),pageContext.sessionScope().get(keys[34]))==0){
				if(Operator.compare(pageContext.formScope().get(keys[8]),"")!=0){
					if(Operator.compare(pageContext.formScope().get(keys[8]),pageContext.sessionScope().get(keys[25]))==0){
						pageContext.us().set(keys[33],(double)1);
					}
				}
				else if(Operator.compare(pageContext.formScope().get(keys[9]),pageContext.sessionScope().get(keys[24]))==0){
					pageContext.us().set(keys[33],(double)1);
				}
			}
		}
		pageContext.write("\r\n\t\t");
		if(Operator.compare(pageContext.us().get(keys[33]),(double)1)==0){
		pageContext.write("\r\n\t\t\t");
		pageContext.outputStart();
	try {
		// Query "o" reads the target's shipupdate value; the user id goes through writePSQ inside
		// the query body.
		Query query=(Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack2.cfm:162");
		try {
			query.hasBody(true);
			query.setDatasource(pageContext.us().get(keys[14]));
			query.setName("o");
			int doStartTag=query.doStartTag();
			if(doStartTag!=Tag.SKIP_BODY){
				pageContext.initBody(query,doStartTag);
				try{
					do{
	pageContext.write("select shipupdate from `user` where id=");
	pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[25])));
					}
					while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){
					query.doCatch(t);
				}
				finally{
					if(doStartTag!=Tag.EVAL_BODY_INCLUDE)
						pageContext.popBody();
					query.doFinally();
				}
			}
			if(query.doEndTag()==Tag.SKIP_PAGE){
				throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
		}
		finally{
			((PageContextImpl)pageContext).reuse(query);
		}
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\t\t\t");
		// Stored stamp present: a different value from the database means the target's ships
		// changed, so a message with a retry link (f=mi_attack2 plus ci, uid and rty=1) is set and
		// the flag stays 1.
		if(ParameterExists.call(pageContext,"session.A_SHIPUPDATE")){
			pageContext.write("\r\n\t\t\t\t");
		if(Operator.compare(pageContext.sessionScope().get(keys[35]),pageContext.get(pageContext.us().getCollection(KeyConstants._O),keys[36]))!=0){
			pageContext.write("\r\n\t\t\t\t\t");
			pageContext.us().set(keys[1],Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1587_"+Caster.toString(pageContext.us().get(keys[5]))}))+"<br><a \thref="+Caster.toString(pageContext.us().get(keys[6]))+"?"+f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7]))+"f=mi_attack2&ci="+Caster.toString(pageContext.urlScope().get(keys[2]))+"&uid="+Caster.toString(pageContext.formScope().get(keys[8]))+"&rty=1>"+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1588_"+Caster.toString(pageContext.us().get(keys[5]))}))+"</a>");
			pageContext.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
		}
		pageContext.write("\r\n\t\t\t");
	}
	else {
			pageContext.write("\r\n\t\t\t\t");
			// No stamp yet: the current value is stored and the flag is reset to 0, which makes
			// the full check below run on this request.
			pageContext.sessionScope().set(keys[35],pageContext.get(pageContext.us().getCollection(KeyConstants._O),keys[36]));
		pageContext.write("\r\n\t\t\t\t");
			pageContext.us().set(keys[33],(double)0);
		pageContext.write("\r\n\t\t\t");
	}
	pageContext.write("\r\n\t\t");
	}
	pageContext.write("\r\n\t\t");
		// s_mi_attack_check.cfm runs only when a target id exists in the form, no cached match was
		// confirmed and no message has been set so far.
		if(ParameterExists.call(pageContext,"form.UID") && Operator.compare(pageContext.us().get(keys[33]),(double)0)==0 && Operator.compare(Len.call(pageContext,pageContext.us().get(keys[1])),(double)0)==0){
		pageContext.write("\r\n\t\t\t");
		pageContext.doInclude("s_mi_attack_check.cfm",false);
		pageContext.write("\r\n\t\t");
	}
	pageContext.write("\r\n\t");
	}
	pageContext.write("\r\n\r\n\t");
		// Third message box: covers messages from the turn check, the ship update check and the
		// included check page, and then includes s_attack_removecache.cfm.
		if(Operator.compare(Len.call(pageContext,pageContext.us().get(keys[1])),(double)0)>0){
		pageContext.write("\r\n\t\t");
		pageContext.outputStart();
	try {
	 pageContext.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
	pageContext.write(Caster.toString(pageContext.us().get(keys[1])));
	pageContext.write("<br><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=5><br><a href=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[6])));
	pageContext.write("?");
	pageContext.write(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7])));
	pageContext.write("f=rank2><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("b_ar.gif> ");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1580_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("</a></td></tr></table></td></tr></table>&nbsp;<br>");
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\t\t");
	pageContext.doInclude("s_attack_removecache.cfm",false);
	pageContext.write("\r\n\t");
	}
	else if(Operator.compare(ParameterExists.call(pageContext,"session.A_COUNTERFLAG"),"NO")==0){
		pageContext.write("\r\n\t\t");
		pageContext.outputStart();
	try {
	 pageContext.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1570_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("<br><a href=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[6])));
	pageContext.write("?");
	pageContext.write(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7])));
	pageContext.write("f=mi_attack>");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1568_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("</a> ");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1569_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("</td></tr></table></td></tr></table><br><br><br>");
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\t");
	}
	else {
		pageContext.write("\r\n\r\n\t\t");
		if(true){
			// Builds optional HTML rows before output starts: A_MODIFIER gets a row when
			// A_COUNTERFLAG is above 0, and D_MODIFIER gets one when A_DEF exists and is above 0.
			pageContext.us().set(keys[37],"");
			pageContext.us().set(keys[38],"");
			if(Operator.compare(pageContext.sessionScope().get(keys[39]),(double)0)>0){
			pageContext.us().set(keys[37],"<tr class=tb1><td colspan=9>&nbsp;<img src="+Caster.toString(pageContext.us().get(keys[22]))+"letter_ex.gif> "+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1589_"+Caster.toString(pageContext.us().get(keys[5]))}))+"</td></tr>");
		}
			if(ParameterExists.call(pageContext,"session.A_DEF") && Operator.compare(pageContext.sessionScope().get(keys[40]),(double)0)>0){
				pageContext.us().set(keys[38],"<tr class=tb1><td align=right width=35%>&nbsp;"+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1590_"+Caster.toString(pageContext.us().get(keys[5]))}))+"&nbsp;</td><Td width=65%>&nbsp;+ "+Caster.toString(pageContext.sessionScope().get(keys[40]))+" %&nbsp;</td></tr>");
			}
			pageContext.us().set(keys[41],"");
			// The federation row needs a non-empty A_FEDID and an application variable named
			// s_getvalue_fed_<A_FEDID>, whose value is shown as the name.
			if(Operator.compare(pageContext.sessionScope().get(keys[42]),"")!=0 && IsDefined.call(pageContext,"application.s_getvalue_fed_"+Caster.toString(pageContext.sessionScope().get(keys[42])))){
				pageContext.us().set(keys[43],"");
				// The ally and war badges both write FEDWMSG, so a federation found in both
				// FEDALLY and FEDWAR shows only the war badge.
				if(ParameterExists.call(pageContext,"session.FEDALLY") && Operator.compare(ListFind.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[44])),Caster.toString(pageContext.sessionScope().get(keys[42])),","),(double)0)!=0){
					pageContext.us().set(keys[43],"<br><img src="+Caster.toString(pageContext.us().get(keys[22]))+"sp_.gif height=2><table cellspacing=0 cellpadding=0 width=100%><tr><td background="+Caster.toString(pageContext.us().get(keys[22]))+"blink.gif class=fs><font color=#4f4f00>&nbsp;"+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1591_"+Caster.toString(pageContext.us().get(keys[5]))}))+"&nbsp;</td></tr></table>");
				}
				if(ParameterExists.call(pageContext,"session.FEDWAR") && Operator.compare(ListFind.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[45])),Caster.toString(pageContext.sessionScope().get(keys[42])),","),(double)0)!=0){
					pageContext.us().set(keys[43],"<br><img src="+Caster.toString(pageContext.us().get(keys[22]))+"sp_.gif height=2><table cellspacing=0 cellpadding=0 width=100%><tr><td background="+Caster.toString(pageContext.us().get(keys[22]))+"blink.gif class=fs><font color=#4f4f00>&nbsp;"+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1592_"+Caster.toString(pageContext.us().get(keys[5]))}))+"&nbsp;</td></tr></table>");
				}
				pageContext.us().set(keys[41],"<tr class=tb1 valign=top><td align=right width=35% class=fs>&nbsp;"+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1593_"+Caster.toString(pageContext.us().get(keys[5]))}))+"&nbsp;</td><Td width=65% class=fs>&nbsp;"+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.s_getvalue_fed_"+Caster.toString(pageContext.sessionScope().get(keys[42]))}))+"&nbsp;"+Caster.toString(pageContext.us().get(keys[43]))+" \r\n</td></tr>");
			}
			pageContext.us().set(keys[46],"");
			// Both the list and the id are wrapped in commas so only whole entries match:
			// ",5,112," contains ",112," but not ",12,".
			if(ParameterExists.call(pageContext,"session.LASTATTACKLIST") && Operator.ct(","+Caster.toString(pageContext.sessionScope().get(keys[47]))+",", ","+Caster.toString(pageContext.sessionScope().get(keys[25]))+",")){
				pageContext.us().set(keys[46],"<br><img src="+Caster.toString(pageContext.us().get(keys[22]))+"sp_.gif height=2><table cellspacing=0 cellpadding=0 width=100%><tr><td background="+Caster.toString(pageContext.us().get(keys[22]))+"blink.gif class=fs><font color=#4f4f00>&nbsp;"+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1594_"+Caster.toString(pageContext.us().get(keys[5]))}))+"&nbsp;<br>&nbsp;>"+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1595_"+Caster.toString(pageContext.us().get(keys[5]))}))+"&nbsp;</td></tr></table>");
			}
		}
	pageContext.write("\r\n\t\t\r\n\t\t");
		pageContext.outputStart();
	try {
	 // Two column layout: the left cell shows the player's name, power and current colony, and the
	 // right cell shows the target.
	 pageContext.write("\r\n<table cellspacing=0 cellpadding=0 width=60%><tr valign=top><td width=50%>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
	pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[23])));
	pageContext.write("`s ");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1574_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><td align=right width=35%>&nbsp;");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1596_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("&nbsp;</td><Td width=65%>&nbsp;");
	// Every power and planet value on the page uses this same NumberFormat mask.
	pageContext.write(NumberFormat.call(pageContext,pageContext.sessionScope().get(keys[13]),"_,_,_,_,_,_,_,_,_,_"));
	pageContext.write("&nbsp;</td></tr>\r\n<tr class=tb0><td colspan=9><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=2></td></tr>\r\n<tr class=tb1><td align=right class=fs>&nbsp;");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1573_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("&nbsp;</td><Td class=fs>&nbsp;");
	// Same type name and base 36 label as in the navigation, here for the current colony from
	// url.CI.
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.en_pop_planettype_"+Caster.toString(Evaluate.call(pageContext,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[2]))+"_type"}))+"_name"})));
	pageContext.write(" ");
	pageContext.write(Right.call(pageContext,UCase.call(pageContext,FormatBaseN.call(pageContext,Caster.toDoubleValue(pageContext.urlScope().get(keys[2])),36D)),(double)2));
	pageContext.write("&nbsp;</td></tr>\r\n<tr class=tb1><td align=right class=fs nowrap>&nbsp;");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1597_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("&nbsp;</td><Td class=fs nowrap>&nbsp;");
	// The planet value comes from session.col_<CI>_planet through Evaluate.
	pageContext.write(NumberFormat.call(pageContext,Evaluate.call(pageContext,new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[2]))+"_planet"}),"_,_,_,_,_,_,_,_,_,_"));
	pageContext.write("&nbsp;</td></tr>\r\n</table></td></tr></table>\r\n");
		// The modifier box is written only when the counter flag row was built above.
		if(Operator.compare(pageContext.us().get(keys[37]),"") !=0){
	pageContext.write("\r\n<img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif width=10><br>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1598_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");
	pageContext.write(Caster.toString(pageContext.us().get(keys[37])));
	pageContext.write("\r\n</table></td></tr></table>\r\n");
	}
	pageContext.write("\r\n\r\n</td><td><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif width=10></td><td width=50%>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td nowrap>&nbsp; <b>");
	pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[24])));
	pageContext.write("</b> &nbsp; </td><td>");
		// A target that came in by URL gets a browser-history back link; otherwise the link goes
		// to f=rank2.
		if(ParameterExists.call(pageContext,"url.UID")){
	pageContext.write(" &nbsp; <a href=javascript:history.go(-1); class=fs> ");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1599_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write(" </a> &nbsp; ");
	}
	else {
	pageContext.write("&nbsp;<a href=\"");
	pageContext.write(Caster.toString(pageContext.us().get(keys[6])));
	pageContext.write("?");
	pageContext.write(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7])));
	pageContext.write("f=rank2\" class=fs>");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1580_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("</a>&nbsp;");
	}
	pageContext.write("</td></tr></table></td></tr></table><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><td align=right width=35%>&nbsp;");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1596_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("&nbsp;</td><Td width=65%>&nbsp;");
	// A_POWER is the target's power as kept in the session.
	pageContext.write(NumberFormat.call(pageContext,pageContext.sessionScope().get(keys[48]),"_,_,_,_,_,_,_,_,_,_"));
	pageContext.write("&nbsp;");
	pageContext.write(Caster.toString(pageContext.us().get(keys[46])));
	pageContext.write("</td></tr>\r\n");
		// Only targets with a non-empty A_ANNEX get query "v", which reads nic, fedid, fedtag and
		// annex for that user, plus annex2, the id of the user named in annex found by subquery.
		if(Operator.compare(pageContext.sessionScope().get(keys[49]),"") !=0){
	pageContext.write("\r\n");
	pageContext.outputStart();
	try {
		Query query=(Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack2.cfm:253");
		try {
			query.hasBody(true);
			query.setDatasource(pageContext.us().get(keys[14]));
			query.setName("v");
			int doStartTag=query.doStartTag();
			if(doStartTag!=Tag.SKIP_BODY){
				pageContext.initBody(query,doStartTag);
				try{
					do{
	pageContext.write("select nic, fedid, fedtag, annex, (select id from `user` where id=b.annex) as annex2 from `user` b where id=");
	pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[49])));
					}
					while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){
					query.doCatch(t);
				}
				finally{
					if(doStartTag!=Tag.EVAL_BODY_INCLUDE)
						pageContext.popBody();
					query.doFinally();
				}
			}
			if(query.doEndTag()==Tag.SKIP_PAGE){
				throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
		}
		finally{
			((PageContextImpl)pageContext).reuse(query);
		}
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n");
		if(true){
			pageContext.us().set(keys[50],"");
			// ANNMSG gets the ally badge when the player has a FED and v.fedid is in FEDALLY; it
			// is then replaced by the same-federation badge when v.fedid equals FED, or else by
			// the third badge when annex2 equals the player's own USERID.
			if(ParameterExists.call(pageContext,"session.FEDALLY") && (Operator.compare(pageContext.sessionScope().get(keys[51]),"")!=0 && Operator.compare(ListFind.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[44])),Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._V),keys[52])),","),(double)0)!=0)){
				pageContext.us().set(keys[50],"<br><img src="+Caster.toString(pageContext.us().get(keys[22]))+"sp_.gif height=2><table cellspacing=0 cellpadding=0 width=100%><tr><td background="+Caster.toString(pageContext.us().get(keys[22]))+"blink.gif class=fs><font color=#4f4f00>&nbsp;"+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1600_"+Caster.toString(pageContext.us().get(keys[5]))}))+"&nbsp;</td></tr></table>");
			}
			if(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._V),keys[52]),pageContext.sessionScope().get(keys[51]))==0 && Operator.compare(pageContext.sessionScope().get(keys[51]),"")!=0){
				pageContext.us().set(keys[50],"<br><img src="+Caster.toString(pageContext.us().get(keys[22]))+"sp_.gif height=2><table cellspacing=0 cellpadding=0 width=100%><tr><td background="+Caster.toString(pageContext.us().get(keys[22]))+"blink.gif class=fs><font color=#4f4f00>&nbsp;"+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1601_"+Caster.toString(pageContext.us().get(keys[5]))}))+"&nbsp;</td></tr></table>");
			}
			else if(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._V),keys[53]),pageContext.sessionScope().get(keys[15]))==0){
				pageContext.us().set(keys[50],"<br><img src="+Caster.toString(pageContext.us().get(keys[22]))+"sp_.gif height=2><table cellspacing=0 cellpadding=0 width=100%><tr><td background="+Caster.toString(pageContext.us().get(keys[22]))+"blink.gif class=fs><font color=#4f4f00>&nbsp;"+Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1602_"+Caster.toString(pageContext.us().get(keys[5]))}))+"&nbsp;</td></tr></table>");
			}
		}
	pageContext.write("\r\n<tr class=tb1><td align=right class=fs>&nbsp;");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1603_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("&nbsp;</td><Td class=fs>&nbsp;");
	pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._V),keys[54])));
		// The tag image is FEDTAGLOC + fedid + ".gif", shown only when fedid is not empty and
		// fedtag equals 1.
		if(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._V),keys[52]),"")!=0  && Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._V),keys[55]),(double)1)==0 ){
	pageContext.write(" <img src=");
	pageContext.write(Caster.toString(pageContext.applicationScope().get(keys[56])));
	pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._V),keys[52])));
	pageContext.write(".gif width=20 height=8 class=fedtag>");
	}
	pageContext.write("&nbsp;");
	pageContext.write(Caster.toString(pageContext.us().get(keys[50])));
	pageContext.write("</td></tr>\r\n");
	}
	pageContext.write("\r\n");
	// The federation row built earlier is written under the target block even when it is empty.
	pageContext.write(Caster.toString(pageContext.us().get(keys[41])));
	pageContext.write("\r\n\t\t");
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\r\n\t\t");
		// With a target colony chosen (url.CI2) and its type in session.A_TYPE, the page shows
		// that colony and the attack type form; otherwise it lists the target's colonies.
		if(ParameterExists.call(pageContext,"url.CI2") && ParameterExists.call(pageContext,"session.A_TYPE")){
		pageContext.write("\r\n\t\t\t");
		pageContext.outputStart();
	try {
	 pageContext.write("\r\n<tr class=tb0><td colspan=9><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=2></td></tr>\r\n<tr class=tb1><td align=right class=fs>&nbsp;");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1573_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("&nbsp;</td><Td class=fs nowrap>&nbsp;");
	// The target colony's name and label come from session.A_TYPE and session.A_CI rather than
	// from the URL.
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.en_pop_planettype_"+Caster.toString(pageContext.sessionScope().get(keys[57]))+"_name"})));
	pageContext.write(" ");
	pageContext.write(Right.call(pageContext,UCase.call(pageContext,FormatBaseN.call(pageContext,Caster.toDoubleValue(pageContext.sessionScope().get(keys[58])),36D)),(double)2));
	pageContext.write("&nbsp;</td></tr>\r\n<tr class=tb1><td align=right class=fs nowrap>&nbsp;");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1597_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("&nbsp;</td><Td class=fs nowrap>&nbsp;");
	pageContext.write(NumberFormat.call(pageContext,pageContext.sessionScope().get(keys[59]),"_,_,_,_,_,_,_,_,_,_"));
	pageContext.write("&nbsp;</td></tr>\r\n");
		if(Operator.compare(pageContext.us().get(keys[38]),"") !=0){
	pageContext.write(Caster.toString(pageContext.us().get(keys[38])));
		}
	pageContext.write("\r\n</table></td></tr></table>\r\n\t\t\t");
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\r\n\t\t\t");
		// The form part is written only when session.A_DEF exists.
		if(ParameterExists.call(pageContext,"session.A_DEF")){
		pageContext.write("\r\n\r\n\t\t\t\t");
		// BORDERSYSTEMFLAG starts at 0 and becomes 1 when S_A_POWER is above SPECIALBORDERATTACKPR
		// (5,000,000,000) and S_A_PLANETCOUNT is above 500000; both are copies of the session
		// values A_POWER and A_PLANETCOUNT.
		pageContext.us().set(keys[60],(double)0);
		pageContext.write("\r\n\t\t\t\t");
		if(ParameterExists.call(pageContext,"session.A_PLANETCOUNT")){
		pageContext.write("\r\n\t\t\t\t\t");
		pageContext.us().set(keys[61],pageContext.sessionScope().get(keys[62]));
		pageContext.write("\r\n\t\t\t\t");
	}
	pageContext.write("\r\n\t\t\t\t");
		if(ParameterExists.call(pageContext,"session.A_POWER")){
		pageContext.write("\r\n\t\t\t\t\t");
		pageContext.us().set(keys[63],pageContext.sessionScope().get(keys[48]));
		pageContext.write("\r\n\t\t\t\t");
	}
	pageContext.write("\r\n\t\t\t\t");
		// very strong targets with many planets get the border system
		if(Operator.compare(pageContext.us().get(keys[63]),pageContext.us().get(keys[0]))>0){
		pageContext.write("\r\n\t\t\t\t\t");
		if(Operator.compare(pageContext.us().get(keys[61]),500000D)>0){
		pageContext.write("\r\n\t\t\t\t\t\t");
		pageContext.us().set(keys[60],(double)1);
		pageContext.write("\r\n\t\t\t\t\t");
	}
	pageContext.write("\r\n\t\t\t\t");
	}
	pageContext.write("\r\n\t\t\t\t\t\t\r\n\t\t\t\t");
		// SPECIALPRMSG is 1 when the border flag is set and the colony's planet value is below a
		// fifth of the planet count, e.g. count 600000 gives Fix(120000.0) = 120000, so A_PLANET
		// 100000 qualifies.
		pageContext.us().set(keys[64],(double)0);
		pageContext.write("\r\n\t\t\t\t");
		if(Operator.compare(pageContext.us().get(keys[60]),(double)0)>0){
		pageContext.write("\r\n\t\t\t\t\t");
		if(Operator.compare(pageContext.sessionScope().get(keys[59]),Fix.call(pageContext,Caster.toDoubleValue(Operator.multiplyRef(pageContext.us().get(keys[61]),ConstantsDouble._0_2))))<0){
		pageContext.write("\r\n\t\t\t\t\t\t");
		pageContext.us().set(keys[64],(double)1);
		pageContext.write("\r\n\t\t\t\t\t");
	}
	pageContext.write("\r\n\t\t\t\t");
	}
	pageContext.write("\r\n\r\n\t\t\t\t");
	pageContext.outputStart();
	try {
	 pageContext.write("<img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	// The form posts to f=mi_attack3 and carries the current colony, the target colony from
	// url.CI2 and the target id from session.A_ID.
	pageContext.write("sp_.gif width=5><br> <table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><form action=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[6])));
	pageContext.write("?");
	pageContext.write(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7])));
	pageContext.write("f=mi_attack3&ci=");
	pageContext.write(Caster.toString(pageContext.urlScope().get(keys[2])));
	pageContext.write("&ci2=");
	pageContext.write(Caster.toString(pageContext.urlScope().get(keys[65])));
	pageContext.write("&uid=");
	pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[25])));
	pageContext.write(" method=post><tr class=tb1 valign=top><td align=right width=35%><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=2><br>&nbsp;");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1604_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("&nbsp;</td><Td width=65%>");
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\r\n\t\t\t\t");
		// Border system case: only the AT_TYPE3 and AT_TYPE6 choices are offered, neither one
		// preselected.
		if(Operator.compare(pageContext.us().get(keys[64]),(double)1)==0){
		pageContext.write("\r\n\t\t\t\t\t");
		pageContext.outputStart();
	try {
	 pageContext.write("&nbsp;<input type=radio name=type value=3 class=pic> ");
	pageContext.write(Caster.toString(pageContext.applicationScope().get(keys[66])));
	pageContext.write("&nbsp;<br>&nbsp;<input type=radio name=type value=6 class=pic> ");
	pageContext.write(Caster.toString(pageContext.applicationScope().get(keys[67])));
	pageContext.write("&nbsp;<br><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=2>");
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\t\t\t\t");
	}
	else {
		pageContext.write("\r\n\t\t\t\t\t");
		// With A_COUNTERFLAG above 0 only type 2 is offered, preselected; otherwise type 1 is
		// preselected and the others depend on the power check below.
		if(Operator.compare(pageContext.sessionScope().get(keys[39]),(double)0)>0){
		pageContext.write("\r\n\t\t\t\t\t\t");
		pageContext.outputStart();
	try {
	 pageContext.write("&nbsp;<input type=radio name=type value=2 checked class=pic> ");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1605_"+Caster.toString(pageContext.us().get(keys[5]))})));
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\t\t\t\t\t");
	}
	else {
		pageContext.write("\r\n\t\t\t\t\t\t");
		pageContext.outputStart();
	try {
	 pageContext.write("&nbsp;<input type=radio name=type value=1 checked class=pic> ");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1606_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("&nbsp;<br><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=2><br>");
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\t\t\t\t\t");
		// further attack types only between opponents of similar power
		if(Operator.compare(pageContext.sessionScope().get(keys[48]),Evaluate.call(pageContext,new Object[]{Caster.toString(pageContext.sessionScope().get(keys[13]))+"*5"}))<=0 && Operator.compare(pageContext.sessionScope().get(keys[13]),Evaluate.call(pageContext,new Object[]{Caster.toString(pageContext.sessionScope().get(keys[48]))+"*2.5"}))<=0){
		pageContext.write("\r\n\t\t\t\t\t");
		pageContext.outputStart();
	try {
	 pageContext.write("&nbsp;<input type=radio name=type value=3 class=pic> ");
	pageContext.write(Caster.toString(pageContext.applicationScope().get(keys[66])));
	pageContext.write("&nbsp;<br><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=2><br>");
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\t\t\t\t\t");
		// Type 4 is offered only when the value named s_getvalue_race_<RACE>_plunder is above 0.
		if(Operator.compare(Evaluate.call(pageContext,new Object[]{"application.s_getvalue_race_"+Caster.toString(pageContext.sessionScope().get(keys[12]))+"_plunder"}),(double)0)>0){
		pageContext.write("\r\n\t\t\t\t\t\t");
		pageContext.outputStart();
	try {
	 pageContext.write("&nbsp;<input type=radio name=type value=4 class=pic> ");
	pageContext.write(Caster.toString(pageContext.applicationScope().get(keys[68])));
	pageContext.write("&nbsp;<br><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=2><br>");
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\t\t\t\t\t");
	}
	pageContext.write("\r\n\t\t\t\t\t");
	pageContext.outputStart();
	try {
	 // Types 5 and 6 follow inside the same power range check, so outside that range only type 1
	 // remains.
	 pageContext.write("&nbsp;<input type=radio name=type value=5 class=pic> ");
	pageContext.write(Caster.toString(pageContext.applicationScope().get(keys[69])));
	pageContext.write("&nbsp;<br><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=2><br>\r\n&nbsp;<input type=radio name=type value=6 class=pic> ");
	pageContext.write(Caster.toString(pageContext.applicationScope().get(keys[67])));
	pageContext.write("&nbsp;<br><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=2>");
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\t\t\t\t");
	}
	pageContext.write("\r\n\t\t\t");
	}
	pageContext.write("\r\n\t\t");
	}
	pageContext.write("\r\n\t\t\t\t");
	pageContext.outputStart();
	try {
	 // Closes the form tables and adds the submit button, labelled from the langd787 entry for XW.
	 pageContext.write("</td></tr></table></td></tr></table><div align=center><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=5><br><input type=submit value=\" ");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langd787_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write(" \"></form>\t\t\t");
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\t\t\t");
	}
	pageContext.write("\r\n\t\t");
	}
	else {
		pageContext.write("\r\n\t\t\t");
		pageContext.outputStart();
	try {
		// Query "s" reads the target's colonies from a table named "col" plus the last character
		// of A_ID plus SERVER, newest id first; it reuses the name "s", so the ship query result
		// is no longer reachable under that name.
		Query query=(Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_attack2.cfm:325");
		try {
			query.hasBody(true);
			query.setDatasource(pageContext.us().get(keys[14]));
			query.setName("s");
			int doStartTag=query.doStartTag();
			if(doStartTag!=Tag.SKIP_BODY){
				pageContext.initBody(query,doStartTag);
				try{
					do{
	pageContext.write("select id,planet,d_block,d_rating,type from col");
	pageContext.writePSQ(Right.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[25])),(double)1));
	pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[16])));
	pageContext.write(" where userid=");
	pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[25])));
	pageContext.write(" order by id desc");
					}
					while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){
					query.doCatch(t);
				}
				finally{
					if(doStartTag!=Tag.EVAL_BODY_INCLUDE)
						pageContext.popBody();
					query.doFinally();
				}
			}
			if(query.doEndTag()==Tag.SKIP_PAGE){
				throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
		}
		finally{
			((PageContextImpl)pageContext).reuse(query);
		}
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\r\n\t\t\t");
	pageContext.outputStart();
	try {
	 // Header row for the colony list: type and label, planet value and defence bonus.
	 pageContext.write("\r\n</table></td></tr></table>\r\n<img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=10><br>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1607_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[22])));
	pageContext.write("sp_.gif height=2><br>\r\n\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td class=fs>&nbsp;");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1573_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("&nbsp;</td><Td class=fs>&nbsp;");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1597_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("&nbsp;</td><td class=fs>&nbsp;");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.langc1590_"+Caster.toString(pageContext.us().get(keys[5]))})));
	pageContext.write("&nbsp;</td></tr>\r\n");
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\r\n");
	// Same border system test as in the form branch, repeated because this branch runs on its own.
	pageContext.us().set(keys[60],(double)0);
	pageContext.write("\r\n");
	if(ParameterExists.call(pageContext,"session.A_PLANETCOUNT")){
		pageContext.write("\r\n\t");
		pageContext.us().set(keys[61],pageContext.sessionScope().get(keys[62]));
		pageContext.write("\r\n");
	}
	pageContext.write("\r\n");
	if(ParameterExists.call(pageContext,"session.A_POWER")){
		pageContext.write("\r\n\t");
		pageContext.us().set(keys[63],pageContext.sessionScope().get(keys[48]));
		pageContext.write("\r\n");
	}
	pageContext.write("\r\n");
		if(Operator.compare(pageContext.us().get(keys[63]),pageContext.us().get(keys[0]))>0){
		pageContext.write("\r\n\t");
		if(Operator.compare(pageContext.us().get(keys[61]),500000D)>0){
		pageContext.write("\r\n\t\t");
		pageContext.us().set(keys[60],(double)1);
		pageContext.write("\r\n\t");
	}
	pageContext.write("\r\n");
	}
	pageContext.write("\r\n\t\t\t\r\n");
	// RC numbers the rows from 1; DEF is the running sum of D_BLOCK over the rows already listed.
	pageContext.us().set(keys[70],0D);
	pageContext.us().set(keys[71],0D);
	lucee.runtime.type.Query query=pageContext.getQuery("s");
	int pcId=pageContext.getId();
	int savedRow=query.getCurrentrow(pcId);
	if(query.getRecordcount()>0){
		NumberIterator it=NumberIterator.load(1, query.getRecordcount());
		pageContext.us().addQuery(query);
		int row=0;
		try{
			while(it.isValid(row+1) && query.go(it.current(),pcId)){
				row=it.current();
		pageContext.us().set(keys[70],Operator.plusRef(pageContext.us().get(keys[70]),ConstantsDouble._1));
		// defence bonus of this colony: blocks of the colonies before it plus its own rating
		pageContext.us().set(keys[72],Operator.plusRef(Operator.divRef(Caster.toRef(Round.call(pageContext,Caster.toDoubleValue(Operator.multiplyRef(pageContext.us().get(keys[71]),ConstantsDouble._10)))),ConstantsDouble._10),pageContext.us().get(keys[73])));
		pageContext.write("\r\n\r\n");
		// In this branch SPECIALPRMSG holds HTML text rather than 0 or 1: the border icon when the
		// flag is set and the colony's planet value is below a fifth of the planet count.
		pageContext.us().set(keys[64],"");
		pageContext.write("\r\n");
		if(Operator.compare(pageContext.us().get(keys[60]),(double)0)>0){
		pageContext.write("\r\n\t");
		if(Operator.compare(pageContext.us().get(keys[74]),Fix.call(pageContext,Caster.toDoubleValue(Operator.multiplyRef(pageContext.us().get(keys[61]),ConstantsDouble._0_2))))<0){
		pageContext.write("\r\n\t\t");
		pageContext.us().set(keys[64]," <img src="+Caster.toString(pageContext.us().get(keys[22]))+"letter_b.gif title='Border System'>");
		pageContext.write("\r\n\t");
	}
	pageContext.write("\r\n");
	}
	pageContext.write("\r\n\r\n");
		pageContext.outputStart();
	try {
	 // Each row's element id is "n_90" followed by RC, which the NLcso mouse handlers receive;
	 // clicking anywhere in the row goes to the same mi_attack2 address as the link, with ci2 set
	 // to that colony.
	 pageContext.write("<tr class=tb1 id=\"n_90");
	pageContext.write(Caster.toString(pageContext.us().get(keys[70])));
	pageContext.write("\" onmouseover=\"NLcso('n_90");
	pageContext.write(Caster.toString(pageContext.us().get(keys[70])));
	pageContext.write("');\" onmouseout=\"NLcso2('n_90");
	pageContext.write(Caster.toString(pageContext.us().get(keys[70])));
	pageContext.write("');\" onclick=\"NLcso3('n_90");
	pageContext.write(Caster.toString(pageContext.us().get(keys[70])));
	pageContext.write("'); location.href='");
	pageContext.write(Caster.toString(pageContext.us().get(keys[6])));
	pageContext.write("?");
	pageContext.write(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7])));
	pageContext.write("f=mi_attack2&ci=");
	pageContext.write(Caster.toString(pageContext.urlScope().get(keys[2])));
	pageContext.write("&ci2=");
	pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
	pageContext.write("&uid=");
	pageContext.write(Caster.toString(pageContext.formScope().get(keys[8])));
	pageContext.write("';\" align=right><td align=left class=fs nowrap>&nbsp;<a href=");
	pageContext.write(Caster.toString(pageContext.us().get(keys[6])));
	pageContext.write("?");
	pageContext.write(f_fed_forum_cfm$cf.urlPart(pageContext.urlScope().get(keys[7])));
	pageContext.write("f=mi_attack2&ci=");
	pageContext.write(Caster.toString(pageContext.urlScope().get(keys[2])));
	pageContext.write("&ci2=");
	pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
	pageContext.write("&uid=");
	pageContext.write(Caster.toString(pageContext.formScope().get(keys[8])));
	pageContext.write(">");
	pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{"application.en_pop_planettype_"+Caster.toString(pageContext.us().get(KeyConstants._TYPE))+"_name"})));
	pageContext.write(" ");
	pageContext.write(Right.call(pageContext,UCase.call(pageContext,FormatBaseN.call(pageContext,Caster.toDoubleValue(pageContext.us().get(KeyConstants._ID)),36D)),(double)2));
	pageContext.write(Caster.toString(pageContext.us().get(keys[64])));
	pageContext.write("&nbsp;</td><Td class=fs nowrap>&nbsp;");
	pageContext.write(NumberFormat.call(pageContext,pageContext.us().get(keys[74]),"_,_,_,_,_,_,_,_,_,_"));
	pageContext.write("&nbsp;</td><td class=fs nowrap>&nbsp;+ ");
	pageContext.write(Caster.toString(pageContext.us().get(keys[72])));
	pageContext.write(" %&nbsp;</td></tr>");
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n");
	// DEF grows only after the row is written, so each row's bonus counts the blocks of the rows
	// before it and not its own.
	pageContext.us().set(keys[71],Operator.plusRef(pageContext.us().get(keys[71]),pageContext.us().get(keys[75])));
			}
		}
		finally{
			// Restores the saved row and removes "s" from the variables scope so unqualified names
			// stop resolving to colony columns.
			query.go(savedRow,pcId);
			pageContext.us().removeQuery();
			NumberIterator.release(it);
		}
	}
		pageContext.write("\r\n\t\t\t");
		pageContext.outputStart();
	try {
	 pageContext.write("</table></td></tr></table>");
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\t\t");
	}
	pageContext.write("\r\n\r\n\t\t");
	pageContext.outputStart();
	try {
	 // Closes the outer two-column table opened before the player and target blocks.
	 pageContext.write("</td></tr></table>");
	} finally {
	    pageContext.outputEnd();
	}
	pageContext.write("\r\n\t");
	}
	pageContext.write("\r\n");
	}
	pageContext.write("\r\n");
	}
// All output has been written to the page context, so the result is null.
return null;
}

	/**
	 * The page declares no user functions, so there is nothing to dispatch and null is returned.
	 */
	public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
	}

	/**
	 * No function has default arguments here, so the default passed in is returned unchanged.
	 */
	public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * The order of this array is the index contract for call(): position 0 is
	 * SPECIALBORDERATTACKPR, 1 is ERRORMSG, 2 is CI, and so on to 75, D_BLOCK.
	 */
	private final void initKeys() {
		 keys=new Collection.Key[] {
			KeyImpl.intern("SPECIALBORDERATTACKPR"),
			KeyImpl.intern("ERRORMSG"),
			KeyImpl.intern("CI"),
			KeyImpl.intern("COL_C"),
			KeyImpl.intern("COL_L"),
			KeyImpl.intern("XW"),
			KeyImpl.intern("FRF"),
			KeyImpl.intern("RANURL"),
			KeyImpl.intern("UID"),
			KeyImpl.intern("UNIC"),
			KeyImpl.intern("SERVER_TYPE"),
			KeyImpl.intern("COLONYCOUNT"),
			KeyImpl.intern("RACE"),
			KeyImpl.intern("POWER"),
			KeyImpl.intern("DS"),
			KeyImpl.intern("USERID"),
			KeyImpl.intern("SERVER"),
			KeyImpl.intern("AMOUNT"),
			KeyImpl.intern("TEMPSTRUCT"),
			KeyImpl.intern("FRB1"),
			KeyImpl.intern("MENULVL"),
			KeyImpl.intern("EN_OUTPOST_NAME"),
			KeyImpl.intern("IDIR"),
			KeyImpl.intern("USERNAME"),
			KeyImpl.intern("A_NIC"),
			KeyImpl.intern("A_ID"),
			KeyImpl.intern("TURN"),
			KeyImpl.intern("TURN82736"),
			KeyImpl.intern("TEMPTICK"),
			KeyImpl.intern("TICK"),
			KeyImpl.intern("GETTURNMIN"),
			KeyImpl.intern("GETTURNMAX"),
			KeyImpl.intern("A_TICK"),
			KeyImpl.intern("ATTACKCACHEFLAG"),
			KeyImpl.intern("D_POWER"),
			KeyImpl.intern("A_SHIPUPDATE"),
			KeyImpl.intern("SHIPUPDATE"),
			KeyImpl.intern("A_MODIFIER"),
			KeyImpl.intern("D_MODIFIER"),
			KeyImpl.intern("A_COUNTERFLAG"),
			KeyImpl.intern("A_DEF"),
			KeyImpl.intern("MSGFED"),
			KeyImpl.intern("A_FEDID"),
			KeyImpl.intern("FEDWMSG"),
			KeyImpl.intern("FEDALLY"),
			KeyImpl.intern("FEDWAR"),
			KeyImpl.intern("EMPMSG"),
			KeyImpl.intern("LASTATTACKLIST"),
			KeyImpl.intern("A_POWER"),
			KeyImpl.intern("A_ANNEX"),
			KeyImpl.intern("ANNMSG"),
			KeyImpl.intern("FED"),
			KeyImpl.intern("FEDID"),
			KeyImpl.intern("ANNEX2"),
			KeyImpl.intern("NIC"),
			KeyImpl.intern("FEDTAG"),
			KeyImpl.intern("FEDTAGLOC"),
			KeyImpl.intern("A_TYPE"),
			KeyImpl.intern("A_CI"),
			KeyImpl.intern("A_PLANET"),
			KeyImpl.intern("BORDERSYSTEMFLAG"),
			KeyImpl.intern("S_A_PLANETCOUNT"),
			KeyImpl.intern("A_PLANETCOUNT"),
			KeyImpl.intern("S_A_POWER"),
			KeyImpl.intern("SPECIALPRMSG"),
			KeyImpl.intern("CI2"),
			KeyImpl.intern("AT_TYPE3"),
			KeyImpl.intern("AT_TYPE6"),
			KeyImpl.intern("AT_TYPE4"),
			KeyImpl.intern("AT_TYPE5"),
			KeyImpl.intern("RC"),
			KeyImpl.intern("DEF"),
			KeyImpl.intern("DEFI"),
			KeyImpl.intern("D_RATING"),
			KeyImpl.intern("PLANET"),
			KeyImpl.intern("D_BLOCK")
			};
	}
}
