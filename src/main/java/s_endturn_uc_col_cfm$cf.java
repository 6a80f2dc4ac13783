/*
 * Recalculates every colony a user owns and publishes the results into session variables. call()
 * turns cfoutputonly on and runs one query against a per-user colony table; the table name and
 * column set depend on application.SERVER_TYPE. It then resets running totals and walks each row.
 * For each colony it clamps negatives, trims infrastructure that exceeds the planet size, and
 * derives population, commercial, industry and food income, writing per-colony values to
 * session.col_<id>_* names. After the loop the totals go to session, and TOTALPOP also to the URL
 * scope, before cfoutputonly is switched back off.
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
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.string.Right;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * A page object bound to one page source. call() does all the work; the function and thread hooks
 * have nothing to dispatch because udfs is set to an empty array.
 */
public final class s_endturn_uc_col_cfm$cf extends PageImpl {

	/**
	 * Set to an empty array in the constructor; this page declares no imports.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Interned variable names that call() reads by position, for example keys[1] is SERVER_TYPE,
	 * keys[23] RACE and keys[41] TINFRA. Inserting or reordering entries in initKeys shifts every
	 * lookup in call().
	 */
	private Key[] keys;
	private CIPage[] subs;



	public s_endturn_uc_col_cfm$cf(PageSource ps) {
		// Must run first, because call() indexes keys directly and would fail on a null array.
		initKeys();
		this.imports=new ImportDefintion[]{
		};
		this.udfs=new UDFProperties[]{
		};
		setPageSource(ps); 
	}
	public long getVersion(){return -3667992527742311643L;}

	@Override
	public ImportDefintion[] getImportDefintions() {
		// Builds a new empty array on each call rather than returning the imports field.
		return new ImportDefintion[]{
		};
	}
	@Override
	public long getSourceLastModified(){return 1587589099894L;}
	@Override
	public long getSourceLength(){return 7269L;}
	@Override
	public long getCompileTime(){return 1587614445926L;}
	@Override
	public int getHash(){return -1018091402;}


	@Override
	public Object call(PageContext pageContext) throws Throwable {

		PageContextImpl pci = (PageContextImpl) pageContext;

		// The tag instance comes from the context's pool. The finally block hands it back with
		// reuse even when the page aborts.
		Setting setting = (Setting) pci.use("lucee.runtime.tag.Setting", "cfsetting", 0,"/var/www/html/ucc/s_endturn_uc_col.cfm:1");
		try {
			setting.hasBody(false);
			setting.setEnablecfoutputonly("yes");
			setting.doStartTag();
			// doEndTag is the point where the setting takes effect. A SKIP_PAGE result ends the
			// page before any query runs.
			int eval = setting.doEndTag();
			// 5 = SKIP_PAGE
			if(eval==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		} finally {
			pci.reuse(setting);
		}
		pci.write("\r\n\r\n\r\n");
		// Raises the output level so the SQL text written into the query body is not suppressed by
		// cfoutputonly. outputEnd in the finally keeps the level balanced if the query throws.
		pci.outputStart();
		try {

		    // cfquery	
			Query __query=(Query) pci.use("lucee.runtime.tag.Query", "cfquery", 0,"/var/www/html/ucc/s_endturn_uc_col.cfm:4");
			try {
				__query.hasBody(true);
				// The datasource name is read from the caller scope's DS variable, so whatever
				// includes this page must have set it.
				__query.setDatasource(pci.get(pci.us().getCollection(KeyConstants._CALLER),keys[0]));
				__query.setName("getcollist");
				int startResult = __query.doStartTag();
				if(startResult!=Tag.SKIP_BODY) {
					pci.initBody(__query,startResult);
					try {
						do {
							pci.write("\r\nselect id ");
							// Column set depends on the server type. The value "gc" selects land,
							// ore and class; anything else selects the defence columns d_block and
							// d_rating.
							if(((Operator.compare(pci.applicationScope().get(keys[1]),"gc")==0))) {
								pci.write(",land, ore, class");
							}
							else{
								pci.write(", d_block, d_rating");
							}
							pci.write(" ,housing, commercial, industry, agriculture,mining , pop, loyalty, type, planet, goodid from col");
							// The table name is "col" followed by the last character of
							// session.USERID and then session.SERVER. For userid 1234 on server
							// "a" the query reads from col4a.
							pci.writePSQ(Right.call(pci,Caster.toString(pci.sessionScope().get(keys[2])),1));
							pci.writePSQ(Caster.toString(pci.sessionScope().get(keys[3])));
							pci.write(" where userid=");
							pci.writePSQ(Caster.toString(pci.sessionScope().get(keys[2])));
							// Descending id order fixes the order of rows in the loop below, which
							// matters for the running defence offset and for the COL_L list.
							pci.write(" order by id desc\r\n");

						} while (__query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);

					} catch(Throwable t){
						// Any error raised while writing the body goes to the tag's own doCatch,
						// which decides whether it propagates.
						__query.doCatch(t);
					} finally {
						// A body buffer was pushed by initBody only when the start result was not
						// EVAL_BODY_INCLUDE, so only then is one popped.
						if(startResult!=Tag.EVAL_BODY_INCLUDE) pci.popBody();
						__query.doFinally();
					}

				}
				int endResult=__query.doEndTag();
				if(endResult==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				pci.reuse(__query);
			}
		}
		finally {

				pci.outputEnd();
		}
		pci.write("\r\n\r\n");
		if(true) {
			// Resets the page-wide totals that the row loop adds to. TOTAL_DEF serves as the
			// running offset for d_block on non-gc servers.
			pci.us().set(keys[4],"");
			pci.us().set(keys[5],ConstantsDouble._0);
			pci.us().set(keys[6],ConstantsDouble._0);
			pci.us().set(keys[7],ConstantsDouble._0);
			pci.us().set(keys[8],ConstantsDouble._0);
			pci.us().set(keys[9],ConstantsDouble._0);
			pci.us().set(keys[10],ConstantsDouble._0);
			pci.us().set(keys[11],ConstantsDouble._0);
			if(((Operator.compare(pci.applicationScope().get(keys[1]),"gc")==0))) {
				// The six per-good counters are reset only on gc servers. The loop adds into
				// session.col_g<goodid> for whatever GOODID each row carries.
				pci.sessionScope().set(keys[12],ConstantsDouble._0);
				pci.sessionScope().set(keys[13],ConstantsDouble._0);
				pci.sessionScope().set(keys[14],ConstantsDouble._0);
				pci.sessionScope().set(keys[15],ConstantsDouble._0);
				pci.sessionScope().set(keys[16],ConstantsDouble._0);
				pci.sessionScope().set(keys[17],ConstantsDouble._0);
			}
		}
		pci.write("\r\n\r\n");
		lucee.runtime.type.Query getcollist = pci.getQuery("getcollist");
		int getcollist_rc = pci.getId();
		// Remembers the query's current row so the finally block can restore it after iterating.
		int getcollist_cr = getcollist.getCurrentrow(getcollist_rc);
		// With no rows the loop is skipped. The totals then stay 0 and the summary block still
		// runs.
		if(getcollist.getRecordcount()>0) {
			int l = 1;
			int u = getcollist.getRecordcount();
			NumberIterator it = NumberIterator.load(l,u);
			// Makes the query's columns resolvable as unscoped names, so us().get(ID), PLANET and
			// the rest read the current row. removeQuery in the finally undoes this.
			pci.us().addQuery(getcollist);
			int i = l-1;
			try {
				// go() moves the query cursor to each row number the iterator yields, from 1 to
				// the record count.
				while(it.isValid(i+1) && getcollist.go(it.current(),getcollist_rc)) {
					i=it.current();
					pci.write("\r\n");
					if(true) {
						if(((Operator.compare(pci.applicationScope().get(keys[1]),"gc")==0))) {
							pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_land",pci.us().get(keys[18]));
							pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_ore",pci.us().get(keys[19]));
							pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_class",pci.us().get(KeyConstants._CLASS));
							// Maps class 0, 1, 2 and 4 to "e", "h", "s" and "x". Any other class
							// value, such as 3, sets no _classn for that colony.
							if(((Operator.compare(pci.us().get(KeyConstants._CLASS),0D)==0)))
								pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_classn","e");
							else if(((Operator.compare(pci.us().get(KeyConstants._CLASS),1D)==0)))
								pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_classn","h");
							else if(((Operator.compare(pci.us().get(KeyConstants._CLASS),2D)==0)))
								pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_classn","s");
							else if(((Operator.compare(pci.us().get(KeyConstants._CLASS),4D)==0)))
								pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_classn","x");
							// Adds this colony's mineral yield to the counter for its good. The
							// yield is Fix(PLANET + PLANET*R_5*0.1*race mineral factor). With
							// planet 100, R_5 2 and factor 1.5 this gives 100 + 30 = 130, read
							// back by name through Evaluate and added on.
							pci.setVariable("session.col_g"+Caster.toString(pci.us().get(keys[20])),Operator.plusRef(Evaluate.call(pci,new Object[]{"session.col_g"+Caster.toString(pci.us().get(keys[20]))}),Caster.toRef(Fix.call(pci,Caster.toDoubleValue(Operator.plusRef(pci.us().get(keys[21]),Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(pci.us().get(keys[21]),pci.sessionScope().get(keys[22])),0.1D),Evaluate.call(pci,new Object[]{"application.s_getvalue_race_"+Caster.toString(pci.sessionScope().get(keys[23]))+"_mineral"}))))))));
						}
						else {
							// Stores D_RATING plus the D_BLOCK sum of the rows before this one,
							// then adds this row's D_BLOCK. For rows (rating 5, block 3) then
							// (rating 4, …), the first stores 5 and the second stores 4 + 3 = 7.
							pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_d_block",Operator.plusRef(pci.us().get(keys[24]),pci.us().get(keys[11])));
							pci.us().set(keys[11],Operator.plusRef(pci.us().get(keys[11]),pci.us().get(keys[25])));
						}
						// Each of these blocks copies a raw column into its X-prefixed variable,
						// replacing negative values with 0. XPLANET comes from PLANET the same
						// way.
						if((Operator.compare(pci.us().get(keys[26]),0D)>=0)) {
							pci.us().set(keys[27],pci.us().get(keys[26]));
						}
						else {
							pci.us().set(keys[27],ConstantsDouble._0);
						}
						if((Operator.compare(pci.us().get(keys[28]),0D)>=0)) {
							pci.us().set(keys[29],pci.us().get(keys[28]));
						}
						else {
							pci.us().set(keys[29],ConstantsDouble._0);
						}
						if((Operator.compare(pci.us().get(keys[30]),0D)>=0)) {
							pci.us().set(keys[31],pci.us().get(keys[30]));
						}
						else {
							pci.us().set(keys[31],ConstantsDouble._0);
						}
						if((Operator.compare(pci.us().get(keys[32]),0D)>=0)) {
							pci.us().set(keys[33],pci.us().get(keys[32]));
						}
						else {
							pci.us().set(keys[33],ConstantsDouble._0);
						}
						if((Operator.compare(pci.us().get(keys[34]),0D)>=0)) {
							pci.us().set(keys[35],pci.us().get(keys[34]));
						}
						else {
							pci.us().set(keys[35],ConstantsDouble._0);
						}
						if((Operator.compare(pci.us().get(keys[36]),0D)>=0)) {
							pci.us().set(keys[37],pci.us().get(keys[36]));
						}
						else {
							pci.us().set(keys[37],ConstantsDouble._0);
						}
						if((Operator.compare(pci.us().get(keys[21]),0D)>=0)) {
							pci.us().set(keys[38],pci.us().get(keys[21]));
						}
						else {
							pci.us().set(keys[38],ConstantsDouble._0);
						}
						// Session values are first set from the clamped numbers. The trimming step
						// below overwrites some of them when infrastructure exceeds the planet
						// size.
						pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_housing",pci.us().get(keys[35]));
						pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_commercial",pci.us().get(keys[33]));
						pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_industry",pci.us().get(keys[31]));
						pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_agriculture",pci.us().get(keys[29]));
						pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_mining",pci.us().get(keys[27]));
						pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_pop",pci.us().get(keys[37]));
						pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_planet",pci.us().get(keys[38]));
						pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_type",pci.us().get(KeyConstants._TYPE));
						pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_goodid",pci.us().get(keys[20]));
						// TLOYALTY is LOYALTY capped at 29999 but not raised to 0. The session
						// copy is floored at 0 below, while the tax formula later uses TLOYALTY as
						// it stands.
						if((Operator.compare(pci.us().get(keys[39]),29999D)>0)) {
							pci.us().set(keys[40],Caster.toDouble(29999D));
						}
						else {
							pci.us().set(keys[40],pci.us().get(keys[39]));
						}
						if((Operator.compare(pci.us().get(keys[40]),0D)>=0)) {
							pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_loyalty",pci.us().get(keys[40]));
						}
						else {
							pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_loyalty",ConstantsDouble._0);
						}
						// TINFRA holds the total of the five clamped infrastructure values before
						// comparing against XPLANET.
						pci.us().set(keys[41],Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(pci.us().get(keys[35]),pci.us().get(keys[33])),pci.us().get(keys[31])),pci.us().get(keys[29])),pci.us().get(keys[27])));
						// infrastructure beyond the planet size is removed from mining, agriculture, industry, commercial and housing in turn
						if((Operator.compare(pci.us().get(keys[41]),pci.us().get(keys[38]))>0)) {
							// TINFRA becomes the excess to remove. For planet 10 with mining 4,
							// agriculture 3, industry 2, commercial 2 and housing 3, the total is
							// 14 and the excess is 4.
							pci.us().set(keys[41],Operator.minusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(pci.us().get(keys[35]),pci.us().get(keys[33])),pci.us().get(keys[31])),pci.us().get(keys[29])),pci.us().get(keys[27])),pci.us().get(keys[38])));
							// Mining needs no check on the excess because it is positive whenever
							// this branch runs. In the example, mining 4 is not above 4, so
							// TMINING is 0 and the excess drops to 0.
							if((Operator.compare(pci.us().get(keys[27]),0D)>0)) {
								if((Operator.compare(pci.us().get(keys[27]),pci.us().get(keys[41]))>0)) {
									pci.us().set(keys[42],Operator.minusRef(pci.us().get(keys[27]),pci.us().get(keys[41])));
									pci.us().set(keys[41],ConstantsDouble._0);
								}
								else {
									pci.us().set(keys[42],ConstantsDouble._0);
									pci.us().set(keys[41],Operator.minusRef(pci.us().get(keys[41]),pci.us().get(keys[27])));
								}
								pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_mining",pci.us().get(keys[42]));
							}
							else {
								// Categories the excess never reaches keep their clamped value in
								// the T-prefixed variable, and their session value is left as set
								// above.
								pci.us().set(keys[42],pci.us().get(keys[27]));
							}
							// Later categories also require remaining excess. In the example the
							// excess is already 0, so agriculture, industry, commercial and
							// housing pass through unchanged.
							if(((Operator.compare(pci.us().get(keys[29]),0D)>0)&&(Operator.compare(pci.us().get(keys[41]),0D)>0))) {
								if((Operator.compare(pci.us().get(keys[29]),pci.us().get(keys[41]))>0)) {
									pci.us().set(keys[43],Operator.minusRef(pci.us().get(keys[29]),pci.us().get(keys[41])));
									pci.us().set(keys[41],ConstantsDouble._0);
								}
								else {
									pci.us().set(keys[43],ConstantsDouble._0);
									pci.us().set(keys[41],Operator.minusRef(pci.us().get(keys[41]),pci.us().get(keys[29])));
								}
								pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_agriculture",pci.us().get(keys[43]));
							}
							else {
								pci.us().set(keys[43],pci.us().get(keys[29]));
							}
							if(((Operator.compare(pci.us().get(keys[31]),0D)>0)&&(Operator.compare(pci.us().get(keys[41]),0D)>0))) {
								if((Operator.compare(pci.us().get(keys[31]),pci.us().get(keys[41]))>0)) {
									pci.us().set(keys[44],Operator.minusRef(pci.us().get(keys[31]),pci.us().get(keys[41])));
									pci.us().set(keys[41],ConstantsDouble._0);
								}
								else {
									pci.us().set(keys[44],ConstantsDouble._0);
									pci.us().set(keys[41],Operator.minusRef(pci.us().get(keys[41]),pci.us().get(keys[31])));
								}
								pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_industry",pci.us().get(keys[44]));
							}
							else {
								pci.us().set(keys[44],pci.us().get(keys[31]));
							}
							if(((Operator.compare(pci.us().get(keys[33]),0D)>0)&&(Operator.compare(pci.us().get(keys[41]),0D)>0))) {
								if((Operator.compare(pci.us().get(keys[33]),pci.us().get(keys[41]))>0)) {
									pci.us().set(keys[45],Operator.minusRef(pci.us().get(keys[33]),pci.us().get(keys[41])));
									pci.us().set(keys[41],ConstantsDouble._0);
								}
								else {
									pci.us().set(keys[45],ConstantsDouble._0);
									pci.us().set(keys[41],Operator.minusRef(pci.us().get(keys[41]),pci.us().get(keys[33])));
								}
								pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_commercial",pci.us().get(keys[45]));
							}
							else {
								pci.us().set(keys[45],pci.us().get(keys[33]));
							}
							if(((Operator.compare(pci.us().get(keys[35]),0D)>0)&&(Operator.compare(pci.us().get(keys[41]),0D)>0))) {
								if((Operator.compare(pci.us().get(keys[35]),pci.us().get(keys[41]))>0)) {
									pci.us().set(keys[46],Operator.minusRef(pci.us().get(keys[35]),pci.us().get(keys[41])));
									pci.us().set(keys[41],ConstantsDouble._0);
								}
								else {
									pci.us().set(keys[46],ConstantsDouble._0);
									pci.us().set(keys[41],Operator.minusRef(pci.us().get(keys[41]),pci.us().get(keys[35])));
								}
								// Housing capacity per unit, POPB, is 20 when session.RACE is 4
								// and 10 otherwise.
								if((Operator.compare(pci.sessionScope().get(keys[23]),4D)==0))
									pci.us().set(keys[47],ConstantsDouble._20);
								else
									pci.us().set(keys[47],ConstantsDouble._10);
								// POP_R is the population the trimmed housing supports:
								// Fix((R_1*0.1 + 1) * THOUSING * POPB). With R_1 5, housing 10 and
								// POPB 10, that is 1.5 * 100 = 150.
								pci.us().set(keys[48],Caster.toRef(Fix.call(pci,Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Operator.plusRef(Operator.multiplyRef(pci.sessionScope().get(keys[49]),0.1D),1D),pci.us().get(keys[46])),pci.us().get(keys[47]))))));
								pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_housing",pci.us().get(keys[46]));
								// Population is capped at POP_R only on this path, that is, only
								// when trimming reached housing. Otherwise TPOP keeps XPOP.
								if((Operator.compare(pci.us().get(keys[37]),pci.us().get(keys[48]))>0)) {
									pci.us().set(keys[50],pci.us().get(keys[48]));
									pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_pop",pci.us().get(keys[48]));
								}
								else {
									pci.us().set(keys[50],pci.us().get(keys[37]));
								}
							}
							else {
								pci.us().set(keys[46],pci.us().get(keys[35]));
								pci.us().set(keys[50],pci.us().get(keys[37]));
							}
						}
						else {
							// No excess, so every T-prefixed value equals its clamped X value and
							// the session values set earlier stand.
							pci.us().set(keys[42],pci.us().get(keys[27]));
							pci.us().set(keys[43],pci.us().get(keys[29]));
							pci.us().set(keys[44],pci.us().get(keys[31]));
							pci.us().set(keys[45],pci.us().get(keys[33]));
							pci.us().set(keys[46],pci.us().get(keys[35]));
							pci.us().set(keys[50],pci.us().get(keys[37]));
						}
						// TEMPEXT is 1 plus staff value _12 divided by 20 when that session
						// variable exists. For example, 10 gives 1.5.
						if(IsDefined.call(pci,"session.staffc"+Caster.toString(pci.us().get(KeyConstants._ID))+"_12"))
							pci.us().set(keys[51],Operator.plusRef(1D,Operator.divRef(Evaluate.call(pci,new Object[]{"session.staffc"+Caster.toString(pci.us().get(KeyConstants._ID))+"_12"}),ConstantsDouble._20)));
						else
							pci.us().set(keys[51],1D);
						
						// POP_I is Fix(TPOP/4 * race tax * (TEMPEXT + (planet-type tax +
						// TLOYALTY)/200)); the planet-type tax is left out when it is not
						// positive. With TPOP 400, race tax 1, TEMPEXT 1, TLOYALTY 100 and no
						// planet tax, this gives 100 * 1.5 = 150.
						if(!(Operator.compare(Evaluate.call(pci,new Object[]{"application.planettype_"+Caster.toString(pci.us().get(KeyConstants._TYPE))+"_tax"}),0D)>0))
							pci.us().set(keys[52],Caster.toRef(Fix.call(pci,Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Operator.divRef(pci.us().get(keys[50]),ConstantsDouble._4),Evaluate.call(pci,new Object[]{"application.s_getvalue_race_"+Caster.toString(pci.sessionScope().get(keys[23]))+"_tax"})),Operator.plusRef(pci.us().get(keys[51]),Operator.divRef(pci.us().get(keys[40]),Caster.toDouble(200D))))))));
						else
							pci.us().set(keys[52],Caster.toRef(Fix.call(pci,Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Operator.divRef(pci.us().get(keys[50]),ConstantsDouble._4),Evaluate.call(pci,new Object[]{"application.s_getvalue_race_"+Caster.toString(pci.sessionScope().get(keys[23]))+"_tax"})),Operator.plusRef(pci.us().get(keys[51]),Operator.divRef(Operator.plusRef(Evaluate.call(pci,new Object[]{"application.planettype_"+Caster.toString(pci.us().get(KeyConstants._TYPE))+"_tax"}),pci.us().get(keys[40])),Caster.toDouble(200D))))))));
						// A negative planet-type commercial value scales POP_I by its negated
						// percentage, so -50 multiplies by 0.5. The result is not passed through
						// Fix again.
						if(!(Operator.compare(Evaluate.call(pci,new Object[]{"application.planettype_"+Caster.toString(pci.us().get(KeyConstants._TYPE))+"_commercial"}),0D)>=0))
							pci.us().set(keys[52],Operator.multiplyRef(pci.us().get(keys[52]),Caster.toDouble(-Caster.toDoubleValue(Operator.divRef(Evaluate.call(pci,new Object[]{"application.planettype_"+Caster.toString(pci.us().get(KeyConstants._TYPE))+"_commercial"}),ConstantsDouble._100)))));
						// Staff value _100 reduces POP_I to 80 percent, also without Fix.
						if(IsDefined.call(pci,"session.staffc"+Caster.toString(pci.us().get(KeyConstants._ID))+"_100"))
							pci.us().set(keys[52],Operator.multiplyRef(pci.us().get(keys[52]),ConstantsDouble._0_8));
						pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_pop_i",pci.us().get(keys[52]));
						// TOTAL_POP_I sums the computed incomes. TOTAL_POP adds the raw POP
						// column, not the clamped or capped TPOP.
						pci.us().set(keys[6],Operator.plusRef(pci.us().get(keys[6]),pci.us().get(keys[52])));
						pci.us().set(keys[5],Operator.plusRef(pci.us().get(keys[5]),pci.us().get(keys[36])));
						if((Operator.compare(pci.us().get(keys[45]),0D)>0)) {
							// TEMPEXT is reused here as an additive bonus of staff value _10
							// divided by 10, or 0. This overwrites the value used for POP_I, so
							// the order of these blocks matters.
							if(IsDefined.call(pci,"session.staffc"+Caster.toString(pci.us().get(KeyConstants._ID))+"_10"))
								pci.us().set(keys[51],Operator.divRef(Evaluate.call(pci,new Object[]{"session.staffc"+Caster.toString(pci.us().get(KeyConstants._ID))+"_10"}),ConstantsDouble._10));
							else
								pci.us().set(keys[51],ConstantsDouble._0);
							// COMMERCIAL_I = Fix(TCOMMERCIAL * race commercial * (planet-type
							// commercial/100 + R_2/10 + TEMPEXT) * 5). With 4 units, factor 1,
							// planet modifier 50, R_2 0 and no staff, that is Fix(4 * 0.5 * 5) =
							// 10.
							pci.us().set(keys[53],Caster.toRef(Fix.call(pci,Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(pci.us().get(keys[45]),Evaluate.call(pci,new Object[]{"application.s_getvalue_race_"+Caster.toString(pci.sessionScope().get(keys[23]))+"_commercial"})),Operator.plusRef(Operator.plusRef(Operator.divRef(Evaluate.call(pci,new Object[]{"application.planettype_"+Caster.toString(pci.us().get(KeyConstants._TYPE))+"_commercial"}),ConstantsDouble._100),Operator.divRef(pci.sessionScope().get(keys[54]),ConstantsDouble._10)),pci.us().get(keys[51]))),ConstantsDouble._5)))));
							if(IsDefined.call(pci,"session.staffc"+Caster.toString(pci.us().get(KeyConstants._ID))+"_100"))
								pci.us().set(keys[53],Caster.toRef(Fix.call(pci,Caster.toDoubleValue(Operator.multiplyRef(pci.us().get(keys[53]),ConstantsDouble._0_8)))));
							pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_commercial_i",pci.us().get(keys[53]));
							pci.us().set(keys[9],Operator.plusRef(pci.us().get(keys[9]),pci.us().get(keys[53])));
							// TOTAL_COMMERCIAL counts only colonies with trimmed commercial above
							// 0, so the branch below leaves it unchanged.
							pci.us().set(keys[8],Operator.plusRef(pci.us().get(keys[8]),pci.us().get(keys[45])));
						}
						else {
							pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_commercial_i",ConstantsDouble._0);
						}
						if((Operator.compare(pci.us().get(keys[44]),0D)>0)) {
							// Same pattern with staff value _13 as the industry bonus. Unlike
							// commercial there is no final factor of 5.
							if(IsDefined.call(pci,"session.staffc"+Caster.toString(pci.us().get(KeyConstants._ID))+"_13"))
								pci.us().set(keys[51],Operator.divRef(Evaluate.call(pci,new Object[]{"session.staffc"+Caster.toString(pci.us().get(KeyConstants._ID))+"_13"}),ConstantsDouble._10));
							else
								pci.us().set(keys[51],ConstantsDouble._0);
							pci.us().set(keys[55],Caster.toRef(Fix.call(pci,Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(pci.us().get(keys[44]),Evaluate.call(pci,new Object[]{"application.s_getvalue_race_"+Caster.toString(pci.sessionScope().get(keys[23]))+"_industry"})),Operator.plusRef(Operator.plusRef(Operator.divRef(Evaluate.call(pci,new Object[]{"application.planettype_"+Caster.toString(pci.us().get(KeyConstants._TYPE))+"_industry"}),ConstantsDouble._100),Operator.divRef(pci.sessionScope().get(keys[56]),ConstantsDouble._10)),pci.us().get(keys[51])))))));
							// Staff value _104 applies the 80 percent cut to both industry and
							// food, and each result is passed through Fix again.
							if(IsDefined.call(pci,"session.staffc"+Caster.toString(pci.us().get(KeyConstants._ID))+"_104"))
								pci.us().set(keys[55],Caster.toRef(Fix.call(pci,Caster.toDoubleValue(Operator.multiplyRef(pci.us().get(keys[55]),ConstantsDouble._0_8)))));
							pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_industry_i",pci.us().get(keys[55]));
							pci.us().set(keys[7],Operator.plusRef(pci.us().get(keys[7]),pci.us().get(keys[55])));
						}
						else {
							pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_industry_i",ConstantsDouble._0);
						}
						if((Operator.compare(pci.us().get(keys[43]),0D)>0)) {
							// Staff value _11 supplies the agriculture bonus. The result is stored
							// as food income and summed into TOTAL_FOOD_I.
							if(IsDefined.call(pci,"session.staffc"+Caster.toString(pci.us().get(KeyConstants._ID))+"_11"))
								pci.us().set(keys[51],Operator.divRef(Evaluate.call(pci,new Object[]{"session.staffc"+Caster.toString(pci.us().get(KeyConstants._ID))+"_11"}),ConstantsDouble._10));
							else
								pci.us().set(keys[51],ConstantsDouble._0);
							pci.us().set(keys[57],Caster.toRef(Fix.call(pci,Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(pci.us().get(keys[43]),Evaluate.call(pci,new Object[]{"application.s_getvalue_race_"+Caster.toString(pci.sessionScope().get(keys[23]))+"_agriculture"})),Operator.plusRef(Operator.plusRef(Operator.divRef(Evaluate.call(pci,new Object[]{"application.planettype_"+Caster.toString(pci.us().get(KeyConstants._TYPE))+"_agriculture"}),ConstantsDouble._100),Operator.divRef(pci.sessionScope().get(keys[58]),ConstantsDouble._10)),pci.us().get(keys[51])))))));
							if(IsDefined.call(pci,"session.staffc"+Caster.toString(pci.us().get(KeyConstants._ID))+"_104"))
								pci.us().set(keys[57],Caster.toRef(Fix.call(pci,Caster.toDoubleValue(Operator.multiplyRef(pci.us().get(keys[57]),ConstantsDouble._0_8)))));
							pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_food_i",pci.us().get(keys[57]));
							pci.us().set(keys[10],Operator.plusRef(pci.us().get(keys[10]),pci.us().get(keys[57])));	
						}
						else {
							pci.setVariable("session.col_"+Caster.toString(pci.us().get(KeyConstants._ID))+"_food_i",ConstantsDouble._0);
						}
					}
					pci.write("\r\n");

					}
				}
				finally {
				// Restores the saved cursor, detaches the query from name lookup and returns the
				// iterator to its pool, even if a row calculation throws.
				getcollist.go(getcollist_cr,getcollist_rc);
				pci.us().removeQuery();
					NumberIterator.release(it);
				}
		}
		pci.write("\r\n\r\n");
		if(true) {
			// COLONYCOUNT is the record count of the getcollist query, including colonies whose
			// values were clamped to 0.
			pci.sessionScope().set(keys[59],VariableUtilImpl.recordcount(pci,pci.us().getCollection(keys[60])));
			// The population total is written both to url.TOTALPOP and to session.COL_POP.
			pci.urlScope().set(keys[61],pci.us().get(keys[5]));
			pci.sessionScope().set(keys[62],pci.us().get(keys[5]));
			pci.sessionScope().set(keys[63],pci.us().get(keys[6]));
			pci.sessionScope().set(keys[64],pci.us().get(keys[8]));
			pci.sessionScope().set(keys[65],pci.us().get(keys[9]));
			pci.sessionScope().set(keys[66],pci.us().get(keys[7]));
			pci.sessionScope().set(keys[67],pci.us().get(keys[10]));			
			// COL_L is the comma list of colony ids in the query's descending order, for example
			// "12,9,3". It is empty when the user has no colonies.
			pci.sessionScope().set(keys[68],ValueList.call(pci,Caster.toQueryColumn(pci.getCollection(pci.us().getCollection(keys[60]),KeyConstants._ID),pci),","));
		}
		pci.write("\r\n\r\n");
		// Restores normal output now that the calculation writes nothing more. As at the top, a
		// SKIP_PAGE result aborts the page.
		setting = (Setting) pci.use("lucee.runtime.tag.Setting", "cfsetting", 0,"/var/www/html/ucc/s_endturn_uc_col.cfm:204");
		try {
			setting.hasBody(false);
			setting.setEnablecfoutputonly("no");
			setting.doStartTag();
			int eval = setting.doEndTag();
			if(eval==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		} finally {
			pci.reuse(setting);
		}
		pci.write("\r\n");
		return null;

	}

	/**
	 * This page declares no functions, so there is no index to dispatch and the result is null.
	 */
	public Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	public void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
	}	

	/**
	 * Hands back the caller's default unchanged, since there are no function arguments with
	 * defaults of their own.
	 */
	public Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * The order of entries here defines every keys[n] used in call(); new names must be appended
	 * to keep existing indexes valid.
	 */
	private final void initKeys() {
		this.keys=new Key[]{
KeyImpl.intern("DS"),
KeyImpl.intern("SERVER_TYPE"),
KeyImpl.intern("USERID"),
KeyImpl.intern("SERVER"),
KeyImpl.intern("TEMPCOLONYLIST"),
KeyImpl.intern("TOTAL_POP"),
KeyImpl.intern("TOTAL_POP_I"),
KeyImpl.intern("TOTAL_INDUSTRY_I"),
KeyImpl.intern("TOTAL_COMMERCIAL"),
KeyImpl.intern("TOTAL_COMMERCIAL_I"),
KeyImpl.intern("TOTAL_FOOD_I"),
KeyImpl.intern("TOTAL_DEF"),
KeyImpl.intern("COL_G1"),
KeyImpl.intern("COL_G2"),
KeyImpl.intern("COL_G3"),
KeyImpl.intern("COL_G4"),
KeyImpl.intern("COL_G5"),
KeyImpl.intern("COL_G6"),
KeyImpl.intern("LAND"),
KeyImpl.intern("ORE"),
KeyImpl.intern("GOODID"),
KeyImpl.intern("PLANET"),
KeyImpl.intern("R_5"),
KeyImpl.intern("RACE"),
KeyImpl.intern("D_RATING"),
KeyImpl.intern("D_BLOCK"),
KeyImpl.intern("MINING"),
KeyImpl.intern("XMINING"),
KeyImpl.intern("AGRICULTURE"),
KeyImpl.intern("XAGRICULTURE"),
KeyImpl.intern("INDUSTRY"),
KeyImpl.intern("XINDUSTRY"),
KeyImpl.intern("COMMERCIAL"),
KeyImpl.intern("XCOMMERCIAL"),
KeyImpl.intern("HOUSING"),
KeyImpl.intern("XHOUSING"),
KeyImpl.intern("POP"),
KeyImpl.intern("XPOP"),
KeyImpl.intern("XPLANET"),
KeyImpl.intern("LOYALTY"),
KeyImpl.intern("TLOYALTY"),
KeyImpl.intern("TINFRA"),
KeyImpl.intern("TMINING"),
KeyImpl.intern("TAGRICULTURE"),
KeyImpl.intern("TINDUSTRY"),
KeyImpl.intern("TCOMMERCIAL"),
KeyImpl.intern("THOUSING"),
KeyImpl.intern("POPB"),
KeyImpl.intern("POP_R"),
KeyImpl.intern("R_1"),
KeyImpl.intern("TPOP"),
KeyImpl.intern("TEMPEXT"),
KeyImpl.intern("POP_I"),
KeyImpl.intern("COMMERCIAL_I"),
KeyImpl.intern("R_2"),
KeyImpl.intern("INDUSTRY_I"),
KeyImpl.intern("R_3"),
KeyImpl.intern("FOOD_I"),
KeyImpl.intern("R_4"),
KeyImpl.intern("COLONYCOUNT"),
KeyImpl.intern("GETCOLLIST"),
KeyImpl.intern("TOTALPOP"),
KeyImpl.intern("COL_POP"),
KeyImpl.intern("COL_POP_I"),
KeyImpl.intern("COL_COMMERCIAL"),
KeyImpl.intern("COL_COMMERCIAL_I"),
KeyImpl.intern("COL_INDUSTRY_I"),
KeyImpl.intern("COL_FOOD_I"),
KeyImpl.intern("COL_L"),

};
}

}
