/*
 * Runs a first-visit tracking step for a request. Under named locks it checks two application
 * flags, seeds client-scope defaults, turns REMOTE_ADDR into a number and builds a numeric
 * CFTOKEN2 token. When application SERVERLOG is 1, it also writes a stat_referral row and stores
 * that row's id in the client scope. All work happens in call, which takes each tag through the
 * same pooled sequence of use, doStartTag, body loop, doEndTag and reuse on the PageContext.
 * Variable names come from the keys array filled by initKeys, so the order of that array is a
 * contract with call.
 */
import javax.servlet.jsp.tagext.BodyTag;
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
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DayOfYear;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

public final class s_i_firsttime_cfm$cf extends PageImpl {

	/**
	 * Set to an empty array by the constructor; getImportDefintions returns its own new empty
	 * array instead of this field.
	 */
	private final ImportDefintion[] imports;
	
	/**
	 * Interned variable names that call reads only by position; initKeys fills the array in the
	 * constructor before anything else.
	 */
	private Collection.Key[] keys;

	private CIPage[] subs;
    
	public s_i_firsttime_cfm$cf(PageSource ps)	{
		// initKeys runs first so keys is ready before the page can be called, since call indexes
		// keys[0] through keys[28] directly.
		initKeys();
		imports=new ImportDefintion[0];
		// udfs is inherited; an empty array matches udfCall and udfDefaultValue, which have no
		// functions to dispatch.
		udfs=new UDFProperties[0];
		setPageSource(ps);
	}

	/**
	 * getVersion, getSourceLastModified, getSourceLength, getCompileTime and getHash all return
	 * constants fixed in the class; none depend on the request or on any scope.
	 */
	@Override
	public long getVersion() {
		return -3667992527742311643L;
	}
                                 
	/**
	 * Builds a new empty array on each call rather than returning the imports field.
	 */
	@Override
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	@Override
	public long getSourceLastModified() {
		return 1584290382974L;
	}
	@Override
	public long getSourceLength() {
		return 4288L;
	}
	
	@Override
	public long getCompileTime() {
		return 1586422121785L;
	}
	@Override
	public int getHash() {
		return 1505866167;
	}

	@Override
	public Object call(PageContext pageContext) throws Throwable {
		// These two variables are reused for the opening and closing cfsetting and for both outer
		// cflock tags; reuse hands each tag back to the pool before the variable is assigned
		// again.
		Setting settingTag = null;
		Lock lockTag = null;
		// Setting
		{
			// Turns cfoutputonly on for the page body; the cfsetting near the end of call turns it
			// off again.
			settingTag = (Setting) ((PageContextImpl) pageContext).use( "lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_i_firsttime.cfm:1");
			try {
				settingTag.hasBody(false);
				settingTag.setEnablecfoutputonly("yes");
				settingTag.doStartTag();
				// A SKIP_PAGE end result stops the page by throwing a page-scope Abort, and the
				// finally still returns the tag through reuse; every tag below follows this
				// pattern.
				if(settingTag.doEndTag()==Tag.SKIP_PAGE)
					throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(settingTag);
			}
		}
		pageContext.write("\r\n\r\n");
		
		// Lock
		{
			lockTag = (Lock) ((PageContextImpl) pageContext).use( "lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_i_firsttime.cfm:3");
			try {
				// The lock name is application APPLICATIONNAME followed by _s_loadvar; the larger
				// tracking lock below uses the same name, so both read under one shared name.
				lockTag.setName(Caster.toString(pageContext.applicationScope().get(keys[0]))+"_s_loadvar");
				lockTag.setType("ReadOnly");
				lockTag.setTimeout("2");
				lockTag.setId("7251");
				// Body protocol used by every body tag here: initBody runs only when the tag wants
				// its body, the do-while repeats while doAfterBody asks for another pass, body
				// exceptions go to doCatch, and popBody runs only when the body was buffered
				// rather than included.
				int startResult = lockTag.doStartTag();
				if(startResult!=Tag.SKIP_BODY) {
					pageContext.initBody(lockTag,startResult);
					try {
						do {
							pageContext.write("\r\n\t");
							// TEMP_SERVERSTARTFLAG becomes 1 only when both application flags
							// exist; otherwise it is not touched here.
							if(ParameterExists.call (pageContext,"application.SERVERSTARTFLAG")
									&& ParameterExists.call (pageContext,"application.NICEHIT_0_TESTHIT_DATETIME")) {
								pageContext.us().set(keys[1],ConstantsDouble._1);
							}
							pageContext.write("\r\n");
						} while (lockTag.doAfterBody()== BodyTag.EVAL_BODY_BUFFERED);
					} 
					catch(Throwable e) {
						// doCatch receives any error from the lock body, and doFinally then runs
						// whether or not the body threw.
						lockTag.doCatch(e)	;
					} 
					finally {
						if(startResult!=Tag.EVAL_BODY_INCLUDE)
							pageContext.popBody();
						lockTag.doFinally();
					}
				}
				if(lockTag.doEndTag()==Tag.SKIP_PAGE)
					throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(lockTag);
			}
		}
		pageContext.write("\r\n\r\n");
		
		//TRACK REFERRAL
		if(ParameterExists.call (pageContext,"TEMP_SERVERSTARTFLAG")) {
			pageContext.write("\r\n\r\n");
			
			// Lock
			{
				lockTag = (Lock) ((PageContextImpl) pageContext).use( "lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_i_firsttime.cfm:9");
				try {
					// Same lock name as the first lock, read-only with a 5 second timeout; all
					// seeding and referral logging below runs while this lock is held.
					lockTag.setName(Caster.toString(pageContext.applicationScope().get(keys[0]))+"_s_loadvar");
					lockTag.setType("readonly");
					lockTag.setTimeout("5");
					lockTag.setId("51504");
					int lockStart = lockTag.doStartTag();
					if(lockStart!=Tag.SKIP_BODY) {
						pageContext.initBody(lockTag,lockStart);
						try {
							do {
								pageContext.write("\r\n\r\n");
								// The condition is constant, so this seeding block runs on every
								// pass through the lock body.
								if(true) {
									// IMAGELOC copies application S_GC__IMAGESLOW and OCHAT
									// becomes 1; REGION, COUNTRY and TIMEZONE are reset to empty
									// strings each time.
									pageContext.clientScope().set(keys[2],pageContext.applicationScope().get(keys[3]));
									pageContext.clientScope().set(keys[4],ConstantsDouble._1);
									pageContext.clientScope().set(keys[5],"");
									pageContext.clientScope().set(keys[6],"");
									pageContext.clientScope().set(keys[7],"");
									// IEFLAG is written only when the user agent contains MSIE;
									// for other agents any earlier client value stays as it was.
									if(Operator.ct(pageContext.cgiScope().get(keys[8]), "MSIE")) {
										pageContext.clientScope().set(keys[9],ConstantsDouble._1);
									}
									//SET IF FIRSTTIME
									pageContext.us().set(keys[10],ConstantsDouble._1);
									// PARTNER and AF are copied from the URL only when present, so
									// a request without them keeps whatever the client scope
									// already held.
									if(ParameterExists.call (pageContext,"url.PARTNER")) {
										pageContext.clientScope().set(keys[11], pageContext.urlScope().get(keys[11]));
									}
									if(ParameterExists.call (pageContext,"url.AF")) {
										pageContext.clientScope().set(keys[12], pageContext.urlScope().get(keys[12]));
									}
									// TEMPREFERER keeps at most the first 30 characters of
									// HTTP_REFERER, so the host checks below can only match text
									// inside that prefix.
									pageContext.us().set(keys[13],Left.call(pageContext,Caster.toString(pageContext.cgiScope().get(keys[14])),30.0));
									pageContext.clientScope().set(keys[15],ConstantsDouble._0);
								}
								pageContext.write("\r\n\r\n");
								// ROWCOUNT holds the 1-based position of the current address part
								// and TEMPIP holds the running sum; both start at 0 before the
								// loop.
								pageContext.us().set(keys[16],ConstantsDouble._0);
								pageContext.us().set(keys[17],ConstantsDouble._0);
								//Creating IP to Numeric
								pageContext.write("\r\n");
								
								// Splits REMOTE_ADDR on dots and drops empty entries; an address
								// with no dots gives a single part at position 1, which adds
								// nothing, so TEMPIP stays 0.
								Array _temp=ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.cgiScope().get(keys[18])),".");
								int c2=_temp.size();
								VariableReference ref = VariableInterpreter.getVariableReference(pageContext,"i");
								// Each part is assigned to the variable named i and read back
								// through KeyConstants._I. Position 1 and any position after 4 add
								// nothing. For parts 7, 200, 100, 50 the sum is 200*65536 +
								// 100*256 + 50 = 13132850.
								for(int i=1;i<=c2;i++){
									ref.set(pageContext,_temp.getE(i));
									pageContext.us().set(keys[16], Operator.plusRef(pageContext.us().get(keys[16]),ConstantsDouble._1));
									pageContext.write("\r\n\t");
									// The second part is weighted by 256*256 = 65536, the third by
									// 256, and the fourth is added as is.
									if(Operator.compare(pageContext.us().get(keys[16]),2.0)==0) {
										pageContext.us().set(keys[17],
											Operator.plusRef(pageContext.us().get(keys[17]),Operator.multiplyRef(Operator.multiplyRef(pageContext.us().get(KeyConstants._I),Caster.toDouble(256.0)),Caster.toDouble(256.0))));
										pageContext.write("\r\n\t");
									}
									else if(Operator.compare(pageContext.us().get(keys[16]),3.0)==0) {
										pageContext.us().set(keys[17],
											Operator.plusRef(pageContext.us().get(keys[17]),Operator.multiplyRef(pageContext.us().get(KeyConstants._I),Caster.toDouble(256.0))));
										pageContext.write("\r\n\t");
									}
									else if(Operator.compare(pageContext.us().get(keys[16]),4.0)==0) {
										pageContext.us().set(keys[17],
											Operator.plusRef(pageContext.us().get(keys[17]),pageContext.us().get(KeyConstants._I)));
										pageContext.write("\r\n\t");
									}
									pageContext.write("\r\n");
								}
								pageContext.write("\r\n");
								// NUMERICIP keeps the final sum for the token built next.
								pageContext.us().set(keys[19],pageContext.us().get(keys[17]));	
								// CFTOKEN2 is the last 17 characters of four joined pieces: the
								// day of year padded to 3 digits, HH*3600+mm*60+ss with mask 0000,
								// NUMERICIP, and a random 1 to 9999 with no padding. Day 45 at
								// 10:00:05 with NUMERICIP 13132850 and random 42 gives 045, 36005,
								// 13132850, 42. That is 18 characters, so the leading 0 is
								// dropped, giving 45360051313285042.
								pageContext.write("\r\n");
								
								// token from day of year, seconds of the day, numeric IP and a random number
								pageContext.clientScope().set(keys[20],
									Right.call(pageContext,
										NumberFormat.call (pageContext,Caster.toRef(DayOfYear.call (pageContext,Now.call (pageContext))),"000")
										.concat(NumberFormat.call (pageContext,Operator.plusRef(Operator.plusRef(Operator.multiplyRef(TimeFormat.call (pageContext,Now.call (pageContext),"HH"),Caster.toDouble(3600.0)),Operator.multiplyRef(TimeFormat.call (pageContext,Now.call (pageContext),"mm"),ConstantsDouble._60)),TimeFormat.call (pageContext,Now.call (pageContext),"ss")),"0000"))
										.concat(Caster.toString(pageContext.us().get(keys[19])))
										.concat(NumberFormat.call (pageContext,Caster.toRef(RandRange.call (pageContext,1.0,9999.0)),"0")),17.0));
								pageContext.write("\r\n\r\n\r\n\r\n");
								
								// With url.REF present, TEMPHTTP is built from REF; without it,
								// the else-if branch further down logs only a nonempty referrer.
								if(ParameterExists.call (pageContext,"url.REF")) {
									pageContext.write("\r\n\t");
									// REF is trimmed in place in the URL scope, so every later
									// read of url.REF sees the trimmed value.
									pageContext.urlScope().set(keys[21],Trim.call(pageContext,Caster.toString(pageContext.urlScope().get(keys[21]))));
									pageContext.write("\r\n\t");
									if(Operator.compare(pageContext.cgiScope().get(keys[14]), "")!=0) {
										pageContext.write("\r\n\t\t");
										// A referrer is treated as internal when its 30-character
										// prefix contains one of the listed host fragments but not
										// the excluded subdomain; then only REF is stored. Any
										// other referrer is appended after a dash, so REF abc with
										// referrer x gives abc-x, cut to 200 characters.
										if((Operator.ct(pageContext.us().get(keys[13]), "playhub.example")
												|| Operator.ct(pageContext.us().get(keys[13]), "netalpha.example")
												|| Operator.ct(pageContext.us().get(keys[13]), "netbeta.example")
												|| Operator.ct(pageContext.us().get(keys[13]), "netgamma.example")
												|| Operator.ct(pageContext.us().get(keys[13]), "203.0.113."))
												&& Operator.nct(pageContext.us().get(keys[13]), "manga.playhub.example")) {
											pageContext.write("\r\n\t\t\t");
											pageContext.us().set(keys[22],Left.call(pageContext,Caster.toString(pageContext.urlScope().get(keys[21])),200.0));
											pageContext.write("\r\n\t\t");
										}
										else {
											pageContext.write("\r\n\t\t\t");
											pageContext.us().set(keys[22],Left.call(pageContext,
												(Caster.toString(pageContext.urlScope().get(keys[21])))+
												("-")+
												(Trim.call(pageContext,Caster.toString(pageContext.cgiScope().get(keys[14])))),200.0));
											pageContext.write("\r\n\t\t");
										}
										pageContext.write("\r\n\t");
									}
									else {
										pageContext.write("\r\n\t\t");
										// An empty referrer also stores REF alone, capped at 200
										// characters.
										pageContext.us().set(keys[22],Left.call(pageContext,Caster.toString(pageContext.urlScope().get(keys[21])),200.0));
										pageContext.write("\r\n\t");
									}
									pageContext.write("\r\n\r\n\t");
									
									// Database logging happens only when application SERVERLOG
									// compares equal to 1.
									if(Operator.compare(pageContext.applicationScope().get(keys[23]),1.0)==0) {
										pageContext.write("\r\n\t");
										// The current cfcatch is saved here and restored in the
										// finally, so the handler below does not leave its
										// exception visible to later code.
										PageException __cfcatch= pageContext.getCatch();
										try {
											pageContext.write("\r\n\t\t");
											// A non-numeric or blank CFTOKEN2 triggers cfabort
											// before any insert, so only numeric tokens reach
											// stat_referral.
											if(Operator.compare(IsNumeric.call (pageContext,pageContext.clientScope().get(keys[20])),"NO")==0
													|| Operator.compare(Len.call (pageContext,Trim.call (pageContext,Caster.toString(pageContext.clientScope().get(keys[20])))),0.0)==0) {
												lucee.runtime.tag.Abort abortTag = (lucee.runtime.tag.Abort) ((PageContextImpl) pageContext).use( "lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/s_i_firsttime.cfm:51");
												try {
													abortTag.doStartTag();
													if(abortTag.doEndTag()==Tag.SKIP_PAGE)
														throw Abort.newInstance(Abort.SCOPE_PAGE);
												} finally {
													((PageContextImpl) pageContext).reuse(abortTag);
												}
											}
											pageContext.write("\r\n\t");
											// outputStart and outputEnd bracket each query so its
											// body text is written while cfoutputonly is on;
											// outputEnd sits in a finally so the pair stays
											// balanced when the query throws.
											pageContext.outputStart();
											try {
												Query queryTag = (Query) ((PageContextImpl) pageContext).use( "lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_firsttime.cfm:52");
												try {
													queryTag.hasBody(true);
													// The datasource name is the value of DS followed by
													// _log, the same for every query on this page.
													queryTag.setDatasource(Caster.toString(pageContext.us().get(keys[24]))+"_log");
													int queryStart = queryTag.doStartTag();
													if(queryStart!=Tag.SKIP_BODY) {
														pageContext.initBody(queryTag,queryStart);
														try {
															do {
																// Columns are userid 0, CFTOKEN2, the current ODBC
																// date-time and TEMPHTTP, with only the last wrapped
																// in quotes; dynamic values go through writePSQ
																// instead of write.
																pageContext.write("insert into stat_referral (userid, cftoken, datetime, urlfrom) values (0, ");
																pageContext.writePSQ(Caster.toString(pageContext.clientScope().get(keys[20])));
																pageContext.write(",");
																pageContext.writePSQ(Caster.toString(CreateODBCDateTime.call (pageContext,Now.call (pageContext))));
																pageContext.write(", '");
																pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[22])));
																pageContext.write("')");
															} while (queryTag.doAfterBody()== BodyTag.EVAL_BODY_BUFFERED);
														} 
														catch(Throwable e) {
															queryTag.doCatch(e)	;
														} 
														finally {
															if(queryStart!=Tag.EVAL_BODY_INCLUDE)
																pageContext.popBody();
															queryTag.doFinally();
														}
													}
													if(queryTag.doEndTag()==Tag.SKIP_PAGE)
														throw Abort.newInstance(Abort.SCOPE_PAGE);
												} finally {
													((PageContextImpl) pageContext).reuse(queryTag);
												}
											} finally {
												pageContext.outputEnd();
											}
											pageContext.write("\r\n\r\n\t");
											//STAT REFERRAL
											{
												// Reads the cached start id under a read-only lock
												// named DS plus _StatRefID; A_STATREFID is set only
												// if application STATREFID exists.
												Lock statRefLockTag = (Lock) ((PageContextImpl) pageContext).use( "lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_i_firsttime.cfm:54");
												try {
													statRefLockTag.setName(Caster.toString(pageContext.us().get(keys[24]))+"_StatRefID");
													statRefLockTag.setType("ReadOnly");
													statRefLockTag.setTimeout("2");
													statRefLockTag.setId("87719");
													int statRefLockStart = statRefLockTag.doStartTag();
													if(statRefLockStart!=Tag.SKIP_BODY) {
														pageContext.initBody(statRefLockTag,statRefLockStart);
														try {
															do {
																pageContext.write("\r\n\t\t");
																if(ParameterExists.call (pageContext,"application.STATREFID")) {
																	pageContext.write("\r\n\t\t\t");
																	pageContext.us().set(keys[25],pageContext.applicationScope().get(keys[26]));
																	pageContext.write("\r\n\t\t");
																}
																pageContext.write("\r\n\t");
															} while (statRefLockTag.doAfterBody()== BodyTag.EVAL_BODY_BUFFERED);
														} 
														catch(Throwable e) {
															statRefLockTag.doCatch(e)	;
														} 
														finally {
															if(statRefLockStart!=Tag.EVAL_BODY_INCLUDE)
																pageContext.popBody();
															statRefLockTag.doFinally();
														}
													}
													if(statRefLockTag.doEndTag()==Tag.SKIP_PAGE)
														throw Abort.newInstance(Abort.SCOPE_PAGE);
												} finally {
													((PageContextImpl) pageContext).reuse(statRefLockTag);
												}
											}
											pageContext.write("\r\n\t");
											
											// ParameterExists gives false when the read above set
											// nothing, and false compares equal to NO, so the
											// lookup and cache write run only when no cached id
											// was found.
											if(Operator.compare(ParameterExists.call (pageContext,"A_STATREFID"),"NO")==0) {
												pageContext.write("\r\n\t\t");
												pageContext.outputStart();
												try {
													Query queryTag = (Query) ((PageContextImpl) pageContext).use( "lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_firsttime.cfm:60");
													try {
														queryTag.hasBody(true);
														queryTag.setDatasource(Caster.toString(pageContext.us().get(keys[24]))+"_log");
														queryTag.setName("getref");
														int queryStart = queryTag.doStartTag();
														if(queryStart!=Tag.SKIP_BODY) {
															pageContext.initBody(queryTag,queryStart);
															try {
																do {
																	pageContext.write("select id from stat_referral where datetime>");
																	// Finds the lowest id among rows dated after now
																	// minus 3 hours; with no such row, getref is empty.
																	pageContext.writePSQ(Caster.toString( DateAdd.call (pageContext,"h",-3.0,Now.call (pageContext))));
																	pageContext.write(" order by id asc limit 0,1");
																} while (queryTag.doAfterBody()== BodyTag.EVAL_BODY_BUFFERED);
															} 
															catch(Throwable e) {
																queryTag.doCatch(e)	;
															} 
															finally {
																if(queryStart!=Tag.EVAL_BODY_INCLUDE)
																	pageContext.popBody();
																queryTag.doFinally();
															}
														}
														if(queryTag.doEndTag()==Tag.SKIP_PAGE)
															throw Abort.newInstance(Abort.SCOPE_PAGE);
													} finally {
														((PageContextImpl) pageContext).reuse(queryTag);
													}
												} finally {
													pageContext.outputEnd();
												}
												pageContext.write("\r\n\t\t");
												// A_STATREFID takes getref.id; the next check
												// replaces an empty or non-numeric result with 0, so
												// the later id filter then starts from the
												// beginning.
												pageContext.us().set(keys[25],pageContext.get(pageContext.us().getCollection(keys[27]),KeyConstants._ID));
												pageContext.write("\r\n\t\t");
												
												if(Operator.compare(Len.call (pageContext,pageContext.us().get(keys[25])),0.0)==0
														|| Operator.compare(IsNumeric.call (pageContext,pageContext.us().get(keys[25])),"NO")==0) {
													pageContext.write("\r\n\t\t\t");
													pageContext.us().set(keys[25],ConstantsDouble._0);
													pageContext.write("\r\n\t\t");
												}
												pageContext.write("\r\n\t\t");
												{
													Lock statRefWriteLockTag = (Lock) ((PageContextImpl) pageContext).use( "lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_i_firsttime.cfm:65");
													try {
														statRefWriteLockTag.setName(Caster.toString(pageContext.us().get(keys[24]))+"_StatRefID");
														// Exclusive lock under the same name as the read
														// above, so this write waits for readers holding
														// that name and blocks new ones while it runs.
														statRefWriteLockTag.setType("Exclusive");
														statRefWriteLockTag.setTimeout("5");
														statRefWriteLockTag.setId("75449");
														int statRefWriteLockStart = statRefWriteLockTag.doStartTag();
														if(statRefWriteLockStart!=Tag.SKIP_BODY) {
															pageContext.initBody(statRefWriteLockTag,statRefWriteLockStart);
															try {
																do {
																	pageContext.write("\r\n\t\t\t");
																	// Caches the start id, possibly 0, in application
																	// STATREFID, so later requests find it and skip the
																	// 3-hour lookup.
																	pageContext.applicationScope().set(keys[26],pageContext.us().get(keys[25]));
																	pageContext.write("\r\n\t\t");
																} while (statRefWriteLockTag.doAfterBody()== BodyTag.EVAL_BODY_BUFFERED);
															} 
															catch(Throwable e) {
																statRefWriteLockTag.doCatch(e)	;
															}
															finally {
																if(statRefWriteLockStart!=Tag.EVAL_BODY_INCLUDE)
																	pageContext.popBody();
																statRefWriteLockTag.doFinally();
															}
														}
														if(statRefWriteLockTag.doEndTag()==Tag.SKIP_PAGE)
															throw Abort.newInstance(Abort.SCOPE_PAGE);
													} finally {
														((PageContextImpl) pageContext).reuse(statRefWriteLockTag);
													}
												}
												pageContext.write("\r\n\t");
											}
											pageContext.write("\r\n\t");
											pageContext.outputStart();
											try {
												Query queryTag = (Query) ((PageContextImpl) pageContext).use( "lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_firsttime.cfm:69");
												try {
													queryTag.hasBody(true);
													queryTag.setDatasource(Caster.toString(pageContext.us().get(keys[24]))+"_log");
													queryTag.setName("getref");
													int queryStart = queryTag.doStartTag();
													if(queryStart!=Tag.SKIP_BODY) {
														pageContext.initBody(queryTag,queryStart);
														try {
															do {
																// Looks up this visit's row by token, only among ids
																// above A_STATREFID; limit 0,1 returns at most one
																// id.
																pageContext.write("select id from stat_referral where id>");
																pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[25])));
																pageContext.write(" and cftoken=");
																pageContext.writePSQ(Caster.toString(pageContext.clientScope().get(keys[20])));
																pageContext.write(" limit 0,1");
															} while (queryTag.doAfterBody()== BodyTag.EVAL_BODY_BUFFERED);
														} 
														catch(Throwable e) {
															queryTag.doCatch(e)	;
														} 
														finally {
															if(queryStart!=Tag.EVAL_BODY_INCLUDE)
																pageContext.popBody();
															queryTag.doFinally();
														}
													}
													if(queryTag.doEndTag()==Tag.SKIP_PAGE)
														throw Abort.newInstance(Abort.SCOPE_PAGE);
												} finally {
													((PageContextImpl) pageContext).reuse(queryTag);
												}
											} finally {
												pageContext.outputEnd();
											}
											pageContext.write("\r\n\t");
											// Client STAT_REFERRAL receives getref.id, the first
											// row with this token after the cached start.
											pageContext.clientScope().set(keys[28],pageContext.get(pageContext.us().getCollection(keys[27]),KeyConstants._ID));
											pageContext.write("\r\n\t");
										} 
										catch(Throwable e) {
											// Aborts, including the cfabort above, are rethrown
											// unchanged. Database and Lock errors are recorded as
											// cfcatch and the page continues. Any other error is
											// recorded and then rethrown.
											if(Abort.isAbort(e))
												throw e;
											PageException pe=Caster.toPageException(e);
											if(pe.typeEqual("Database")){
												pageContext.setCatch(pe,true,true);
											}
											else if(pe.typeEqual("Lock")){
												pageContext.setCatch(pe,true,true);
											}
											else {
												pageContext.setCatch(pe,false,true);
												throw pe;
											}
										} 
										finally {
											pageContext.setCatch(__cfcatch);
										}
										pageContext.write("\r\n\t");
									}
									pageContext.write("\r\n\r\n");
								}
								else if(Operator.compare(pageContext.cgiScope().get(keys[14]), "")!=0) {
									pageContext.write("\r\n\t");
									// Uses the same internal-host test as the REF branch; internal
									// referrers log nothing here, and only outside ones are
									// inserted.
									if((Operator.ct(pageContext.us().get(keys[13]), "playhub.example")
											|| Operator.ct(pageContext.us().get(keys[13]), "netalpha.example")
											|| Operator.ct(pageContext.us().get(keys[13]), "netbeta.example")
											|| Operator.ct(pageContext.us().get(keys[13]), "netgamma.example")
											|| Operator.ct(pageContext.us().get(keys[13]), "203.0.113."))
											&& Operator.nct(pageContext.us().get(keys[13]), "manga.playhub.example")) {
										pageContext.write("\r\n");
									}
									else {
										pageContext.write("\r\n\t");
										// Same SERVERLOG gate as the REF branch.
										if(Operator.compare(pageContext.applicationScope().get(keys[23]),1.0)==0) {
											pageContext.write("\r\n\t");
											PageException __cfcatch= pageContext.getCatch();
											try {
												pageContext.write("\r\n\t\t");
												if(Operator.compare(IsNumeric.call (pageContext,pageContext.clientScope().get(keys[20])),"NO")==0
														|| Operator.compare(Len.call (pageContext,Trim.call (pageContext,Caster.toString(pageContext.clientScope().get(keys[20])))),0.0)==0) {
													lucee.runtime.tag.Abort abortTag = (lucee.runtime.tag.Abort) ((PageContextImpl) pageContext).use( "lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/s_i_firsttime.cfm:79");
													try {
														abortTag.doStartTag();
														if(abortTag.doEndTag()==Tag.SKIP_PAGE)
															throw Abort.newInstance(Abort.SCOPE_PAGE);
													} finally {
														((PageContextImpl) pageContext).reuse(abortTag);
													}
												}
												pageContext.write("\r\n\t");
												pageContext.outputStart();
												try {
													Query queryTag = (Query) ((PageContextImpl) pageContext).use( "lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_firsttime.cfm:80");
													try {
														queryTag.hasBody(true);
														queryTag.setDatasource(Caster.toString(pageContext.us().get(keys[24]))+"_log");
														int queryStart = queryTag.doStartTag();
														if(queryStart!=Tag.SKIP_BODY) {
															pageContext.initBody(queryTag,queryStart);
															try {
																do {
																	pageContext.write("insert into stat_referral (userid, cftoken, datetime, urlfrom) values (0,");
																	pageContext.writePSQ(Caster.toString(pageContext.clientScope().get(keys[20])));
																	pageContext.write(",");
																	pageContext.writePSQ(Caster.toString(CreateODBCDateTime.call (pageContext,Now.call (pageContext))));
																	pageContext.write(", '");
																	// Here urlfrom is the trimmed referrer cut to 200
																	// characters, because there is no REF to use.
																	pageContext.writePSQ(Left.call (pageContext,Trim.call (pageContext,Caster.toString(pageContext.cgiScope().get(keys[14]))),200.0));
																	pageContext.write("')");
																} while (queryTag.doAfterBody()== BodyTag.EVAL_BODY_BUFFERED);
															} 
															catch(Throwable e) {
																queryTag.doCatch(e)	;
															} 
															finally {
																if(queryStart!=Tag.EVAL_BODY_INCLUDE)
																	pageContext.popBody();
																queryTag.doFinally();
															}
														}
														if(queryTag.doEndTag()==Tag.SKIP_PAGE)
															throw Abort.newInstance(Abort.SCOPE_PAGE);
													} finally {
														((PageContextImpl) pageContext).reuse(queryTag);
													}
												} finally {
													pageContext.outputEnd();
												}
												pageContext.write("\r\n\t");
												pageContext.outputStart();
												try {
													Query queryTag = (Query) ((PageContextImpl) pageContext).use( "lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_i_firsttime.cfm:81");
													try {
														queryTag.hasBody(true);
														queryTag.setDatasource(Caster.toString(pageContext.us().get(keys[24]))+"_log");
														queryTag.setName("getref");
														int queryStart = queryTag.doStartTag();
														if(queryStart!=Tag.SKIP_BODY) {
															pageContext.initBody(queryTag,queryStart);
															try {
																do {
																	// No cached start id is used on this path; ordering
																	// id descending picks the newest row that carries
																	// this token.
																	pageContext.write("\r\n\tselect id from stat_referral where cftoken=");
																	pageContext.writePSQ(Caster.toString(pageContext.clientScope().get(keys[20])));
																	pageContext.write(" order by id desc limit 1\r\n\t");
																} while (queryTag.doAfterBody()== BodyTag.EVAL_BODY_BUFFERED);
															} 
															catch(Throwable e) {
																queryTag.doCatch(e)	;
															} 
															finally {
																if(queryStart!=Tag.EVAL_BODY_INCLUDE)
																	pageContext.popBody();
																queryTag.doFinally();
															}
														}
														if(queryTag.doEndTag()==Tag.SKIP_PAGE)
															throw Abort.newInstance(Abort.SCOPE_PAGE);
													} finally {
														((PageContextImpl) pageContext).reuse(queryTag);
													}
												} finally {
													pageContext.outputEnd();
												}
												pageContext.write("\r\n\t");
												pageContext.clientScope().set(keys[28],pageContext.get(pageContext.us().getCollection(keys[27]),KeyConstants._ID));
												pageContext.write("\r\n\t");
											} 
											catch(Throwable e) {
												// Same error policy as the REF branch: aborts pass
												// through, Database and Lock errors are recorded and
												// swallowed, and all others are recorded and
												// rethrown.
												if(Abort.isAbort(e))
													throw e;
												PageException pe=Caster.toPageException(e);
												if(pe.typeEqual("Database")){
													pageContext.setCatch(pe,true,true);
												}
												else if(pe.typeEqual("Lock")){
													pageContext.setCatch(pe,true,true);
												}
												else {
													pageContext.setCatch(pe,false,true);
													throw pe;
												}
											} 
											finally {
												pageContext.setCatch(__cfcatch);
											}
											pageContext.write("\r\n\t");
										}
										pageContext.write("\r\n");
									}
								}
								pageContext.write("\r\n\r\n");
							} while (lockTag.doAfterBody()== BodyTag.EVAL_BODY_BUFFERED);
						} 
						catch(Throwable e) {
							// Errors escaping the tracking body reach the lock's doCatch, and
							// doFinally runs on both normal and failing exits.
							lockTag.doCatch(e)	;
						} 
						finally {
							if(lockStart!=Tag.EVAL_BODY_INCLUDE)
								pageContext.popBody();
							lockTag.doFinally();
						}
					}
					if(lockTag.doEndTag()==Tag.SKIP_PAGE)
						throw Abort.newInstance(Abort.SCOPE_PAGE);
				} finally {
					((PageContextImpl) pageContext).reuse(lockTag);
				}
			}
			pageContext.write("\r\n");
		}
		pageContext.write("\r\n\r\n\r\n");
	
		{
			// Turns cfoutputonly back off, closing the setting made at the top of call.
			settingTag = (Setting) ((PageContextImpl) pageContext).use( "lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_i_firsttime.cfm:93");
			try {
				settingTag.hasBody(false);
				settingTag.setEnablecfoutputonly("no");
				settingTag.doStartTag();
				if(settingTag.doEndTag()==Tag.SKIP_PAGE)
					throw Abort.newInstance(Abort.SCOPE_PAGE);
			} finally {
				((PageContextImpl) pageContext).reuse(settingTag);
			}
		}
		pageContext.write("\r\n");
		// Returns null; the page's effect lies in the scope writes and database rows above.
		return null;
	} 

	/**
	 * The page starts no threads, so there is nothing to run for any thread index.
	 */
	public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
	}
	/**
	 * No functions are defined, so every argument keeps the default it was given.
	 */
	public final Object udfDefaultValue(PageContext pageContext, int udfIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
	/**
	 * Returns null for any function index because udfs is empty.
	 */
	public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
		return null;
	}

	/**
	 * call uses these entries only by position: 0 is APPLICATIONNAME, 14 HTTP_REFERER, 20
	 * CFTOKEN2, 24 DS and 27 GETREF. Inserting or reordering entries shifts every later index and
	 * changes which variable call reads or writes.
	 */
	private final void initKeys() {
		keys=new Collection.Key[] {
		KeyImpl.intern("APPLICATIONNAME"),
		KeyImpl.intern("TEMP_SERVERSTARTFLAG"),
		KeyImpl.intern("IMAGELOC"),
		KeyImpl.intern("S_GC__IMAGESLOW"),
		KeyImpl.intern("OCHAT"),
		KeyImpl.intern("REGION"),
		KeyImpl.intern("COUNTRY"),
		KeyImpl.intern("TIMEZONE"),
		KeyImpl.intern("HTTP_USER_AGENT"),
		KeyImpl.intern("IEFLAG"),
		KeyImpl.intern("FIRSTTIMEFLAG"),
		KeyImpl.intern("PARTNER"),
		KeyImpl.intern("AF"),
		KeyImpl.intern("TEMPREFERER"),
		KeyImpl.intern("HTTP_REFERER"),
		KeyImpl.intern("DOWNLOADFLAG"),
		KeyImpl.intern("ROWCOUNT"),
		KeyImpl.intern("TEMPIP"),
		KeyImpl.intern("REMOTE_ADDR"),
		KeyImpl.intern("NUMERICIP"),
		KeyImpl.intern("CFTOKEN2"),
		KeyImpl.intern("REF"),
		KeyImpl.intern("TEMPHTTP"),
		KeyImpl.intern("SERVERLOG"),
		KeyImpl.intern("DS"),
		KeyImpl.intern("A_STATREFID"),
		KeyImpl.intern("STATREFID"),
		KeyImpl.intern("GETREF"),
		KeyImpl.intern("STAT_REFERRAL") };
	}
}
