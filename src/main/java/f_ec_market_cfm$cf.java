/*
 * Builds a market screen by writing a script block of data strings and then one call to a
 * browser-side market() function that receives them. Without the include flag it prints a refusal
 * and aborts. A session premium flag picks the branch. Premium users get a fresh cheapest-offer
 * lookup for every good in an application-wide list. Other users get the same lookup only inside a
 * cached block when a URL display flag is 1. Both branches, and a fixed list of resource ids, fill
 * variables that are joined into "~"-separated records and handed to market() last.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page class whose call() renders the whole page; it defines no functions or threads.
 */
public final class f_ec_market_cfm$cf extends PageImpl {

	/**
	 * Stays an empty array; getImportDefintions returns its own new empty array rather than this
	 * field.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Interned variable names indexed by position. call() reads them only as keys[n], so their
	 * order in initKeys is part of the page's logic.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys runs first so that keys is filled before call() can use it.
	 */
	public	f_ec_market_cfm$cf(PageSource ps) {
		initKeys();
		this.imports=new ImportDefintion[]{};
		this.udfs=new UDFProperties[] {
		};
		setPageSource(ps);
	}
	
	/**
	 * Returns a fixed constant, as do the other metadata getters below; nothing in this class
	 * computes these values.
	 */
	public final long getVersion(){
	return -3667992527742311643L;
	}
	 
	public final ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[]{};
	}
	 
	public final long getSourceLastModified(){
	return 1584228866175L;
	}
	 
	public final long getSourceLength(){
	return 10626L;
	}
	 
	public final long getCompileTime(){
	return 1586423159848L;
	}
	
	public final int getHash(){
	return 693364368;
	}
	
	/**
	 * Writes the page top to bottom. Variables set early (JSMSG, JSMSG2, JSMSG4, JSMSG5) are read
	 * again at the end, so the order of the steps below matters.
	 */
	public final Object call(PageContext pc) throws Throwable {
		PageContextImpl pci=(PageContextImpl) pc;
		
		// the page may only be included by another page that sets IHASRUNFLAG
		if(Operator.compare(ParameterExists.call(pc,"IHASRUNFLAG"),"NO")==0) {
			pc.outputStart();
			try{
				pc.write("Direct access violation");
			}
			finally{
				pc.outputEnd();
			}
			// Takes a pooled cfabort tag. SKIP_PAGE from doEndTag becomes an Abort exception that
			// stops the rest of call(). The finally block returns the tag to the pool either way.
			Abort _tag0=(Abort) pci.use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_ec_market.cfm:1");
			try{
				_tag0.doStartTag();
				if(_tag0.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally{ pci.reuse(_tag0);}
		}
		pc.write("\r\n\r\n");
		pc.outputStart();
		try{
			pc.write("<script src=\"");
			// FDIR is written as a plain URL prefix for both script files, e.g. "/js/" gives
			// "/js/j_genvar.js".
			pc.write(Caster.toString(pc.us().get(keys[0])));
			pc.write("j_genvar.js\"></script><script src=\"");
			pc.write(Caster.toString(pc.us().get(keys[0])));
			pc.write("j_ec_market.js\"></script>\r\n<script>\r\n//number format with coma\r\nfunction fcur(num) {\r\n\r\nnum = num.toString().replace(/\\$|\\,/g,'');\r\nif(isNaN(num))\r\nnum = '0';\r\nsign = (num == (num = Math.abs(num)));\r\nnum = Math.floor(num*100+0.50000000001);\r\nnum = Math.floor(num/100).toString();\r\nfor (var i = 0; i < Math.floor((num.length-(1+i))/3); i++)\r\nnum = num.substring(0,num.length-(4*i+3))+','+\r\nnum.substring(num.length-(4*i+3));\r\nreturn (((sign)?'':'-') + num);\r\n}\r\n\r\n");
			// Resets every output string and flag to "" so the appends below start from empty
			// text, even when an earlier include left values behind.
			pc.us().set(keys[1],"");
			pc.us().set(keys[2],"");
			pc.write("\r\n");
			pc.us().set(keys[3],"");
			pc.us().set(keys[4],"");
			pc.us().set(keys[5],"");
			pc.us().set(keys[6],"");
			pc.us().set(keys[7],"");
			pc.us().set(keys[8],"");
			pc.us().set(keys[9],"");
			pc.us().set(keys[10],"");
			pc.us().set(keys[11],"");
			pc.us().set(keys[12],"");
			pc.us().set(keys[13],"");
			pc.us().set(keys[14],"");
			pc.us().set(keys[15],"");
			pc.us().set(keys[16],"");
			pc.us().set(keys[17],"");
			pc.write("\r\n\r\n");
			// ARTSPLITFLAG stays 0 until the first good whose id lies between 7 and 19, exclusive.
			// That makes the first such good the only one marked with 1.
			pc.us().set(keys[18],0.0);
			pc.write("\r\n");
			// PREMIUMFLAG equal to 1 selects the uncached branch. Any other value, including a
			// missing one, takes the else branch.
			if(Operator.compare(pc.sessionScope().get(keys[19]),1.0)==0) {
				pc.write("\r\n\t");
				pc.us().set(keys[6],1.0);
				pc.write("\r\n\t");
				// TDATE is computed once, as now plus 2875 minutes ("n" is minutes in DateAdd).
				// Every query in this loop uses the same cutoff.
				pc.us().set(keys[20],DateAdd.call(pc,"n",2875.0,Now.call(pc)));
				pc.write("\r\n\t");
				pc.us().set(keys[21],0.0);
				pc.write("\r\n\t");

				// The application list is split on commas with empty entries dropped, e.g. "3,,8"
				// gives [3,8]. The loop is 1-based, as Lucee arrays are.
				Array marketGoods=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.applicationScope().get(keys[22])),",");
				int marketGoodCount=marketGoods.size();
				VariableReference goodidRef=VariableInterpreter.getVariableReference(pc,"goodid");
				for(int i=1;i<=marketGoodCount;i++) {
					goodidRef.set(pc,marketGoods.getE(i));
					pc.write("\r\n\t\t");
					pc.us().set(keys[21],Operator.plusRef(pc.us().get(keys[21]),1.0));
					pc.write("\r\n\t\t");
					// Example with goods 5, 8, 12: 5 fails the range test and gets ART2=2; 8
					// passes and gets ART2=1 while ARTSPLITFLAG becomes 1; 12 then gets 2.
					if(Operator.compare(pc.us().get(keys[23]),6.0) > 0 && Operator.compare(pc.us().get(keys[23]),20.0) < 0 && Operator.compare(pc.us().get(keys[18]),0.0) == 0) {
						pc.write("\r\n\t\t\t");
						pc.us().set(keys[18],1.0);
						pc.write("\r\n\t\t\t");
						pc.us().set(keys[10],1.0);
						pc.write("\r\n\t\t");
					}
					else {
						pc.write("\r\n\t\t\t");
						pc.us().set(keys[10],2.0);
						pc.write("\r\n\t\t");
					}
					pc.write("\r\n\t\t");
					// Evaluate builds the variable name from the current id, e.g. id 8 reads
					// application.en_marketgood8.
					pc.us().set(keys[11],Evaluate.call(pc,new Object[] {"application.en_marketgood"+Caster.toString(pc.us().get(keys[23]))}));
					pc.write("\r\n\t\t");
					pc.outputStart();
					try{
						// Runs the query and stores it as getgoodprice, which is read back through
						// keys[26] below. Its body text, written inside the do loop, becomes the
						// SQL.
						Query _tag2 = (Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_ec_market.cfm:37");
						try{
							_tag2.hasBody(true);
							_tag2.setDatasource(pc.us().get(keys[24]));
							_tag2.setName("getgoodprice");
							int _eval2=_tag2.doStartTag();
							if(_eval2!=Tag.SKIP_BODY) {
								pc.initBody(_tag2,_eval2);
								try {
									do {
										// The query asks for one row only: the lowest price, with
										// ties broken by the earliest expiry.
										pc.write("select price, amount from trade_good_user where goodid=");
										pc.writePSQ(Caster.toString(pc.us().get(keys[23])));
										pc.write(" and server=");
										pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[25])));
										pc.write(" and expire<");
										pc.writePSQ(Caster.toString(pc.us().get(keys[20])));
										pc.write(" order by price asc, expire asc LIMIT 0,1");
									} while(_tag2.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								} catch(Throwable t) {
									_tag2.doCatch(t);
								} finally {
									if(_eval2!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
									_tag2.doFinally();
								}
							}
							if(_tag2.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally {
							pci.reuse(_tag2);
						}
					}
					finally{
						pc.outputEnd();
					}
					pc.write("\r\n\t\t");
					// A "~" is added only before the second and later records, so the string never
					// starts with a separator.
					if(Operator.compare(Len.call(pc,pc.us().get(keys[2])),0.0) > 0) {
						pc.us().set(keys[2],Caster.toString(pc.us().get(keys[2]))+"~");
					}
					pc.write("\r\n\t\t");
					// Each record is ART2;goodid;rows found;price;amount, e.g.
					// "1;8;1;<price>;<amount>". When no row matched, the row count is 0 and price
					// and amount come from an empty query.
					pc.us().set(keys[2],Caster.toString(pc.us().get(keys[2]))+Caster.toString(pc.us().get(keys[10]))+";"+Caster.toString(pc.us().get(keys[23]))+";"+Caster.toString(VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[26])))+";"+NumberFormat.call(pc,pc.get(pc.us().getCollection(keys[26]), keys[27]),  "_,_,_,_,_,_,_,_,_,_")+";"+NumberFormat.call(pc,pc.get(pc.us().getCollection(keys[26]), keys[28]),  "_,_,_,_,_,_,_,_,_,_"));
					pc.write("\r\n\t");
				}
				pc.write("\r\n");
			}
			else {
				pc.write("\r\n\r\n\t");
				pc.us().set(keys[6],2.0);
				pc.write("\r\n\t");
				pc.us().set(keys[8],1.0);
				pc.write("\r\n\t");
				// TEMP1 is "fr" only when FRB1 is non-empty. It becomes part of the cache variable
				// name, so the two cases use separate cache entries.
				if(Operator.compare(Len.call(pc,pc.us().get(keys[29])),0.0)==0) {
					pc.us().set(keys[30],"");
				}
				else {
					pc.us().set(keys[30],"fr");
				}
				pc.write("\r\n\t");
				// Custom tag nicecache with time 180. Its var name joins TEMP1, session SERVER and
				// XW, e.g. "fr", 3 and "a" give "i_f_marketfr_3_a". Whether the body runs depends
				// on what doStartTag returns.
				CFTag _tag3=(CFTag) pci.use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/f_ec_market.cfm:46");
				try{
					_tag3.setAppendix("nicecache");
					_tag3.hasBody(true);
					_tag3.setDynamicAttribute(null,KeyConstants._time,"180");
					_tag3.setDynamicAttribute(null,KeyConstants._var,"i_f_market"+Caster.toString(pc.us().get(keys[30]))+"_"+Caster.toString(pc.sessionScope().get(keys[25]))+"_"+Caster.toString(pc.us().get(keys[31])));
					int _eval3=_tag3.doStartTag();
					if(_eval3!=Tag.SKIP_BODY) {
						pc.initBody(_tag3,_eval3);
						try {
							do {
								pc.write("\r\n\t\t");
								// The goods loop runs only when the URL parameter
								// NICECACHE_DISPLAY is 1. Otherwise the body writes nothing but
								// whitespace.
								if(Operator.compare(pc.urlScope().get(keys[32]),1.0)==0) {
									pc.write("\r\n\t\t\t");
									pc.us().set(keys[8],1.0);
									pc.write("\r\n\t\t\t");
									pc.us().set(keys[21],0.0);
									pc.write("\r\n\t\t\t");

									Array marketGoods=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.applicationScope().get(keys[22])),",");
									int marketGoodCount=marketGoods.size();
									VariableReference goodidRef=VariableInterpreter.getVariableReference(pc,"goodid");
									for(int i=1;i<=marketGoodCount;i++) {
										goodidRef.set(pc,marketGoods.getE(i));
										pc.write("\r\n\t\t\t\t");
										pc.us().set(keys[21],Operator.plusRef(pc.us().get(keys[21]),1.0));
										pc.write("\r\n\t\t\t\t");
										pc.us().set(keys[11],Evaluate.call(pc,new Object[] {"application.en_marketgood"+Caster.toString(pc.us().get(keys[23]))}));
										pc.write("\r\n\t\t\t\t");
										// Same rule for picking the first good as in the premium
										// loop, but the 1 or 2 is stored in ART and the result
										// goes into JSMSG3.
										if(Operator.compare(pc.us().get(keys[23]),6.0) > 0 && Operator.compare(pc.us().get(keys[23]),20.0) < 0 && Operator.compare(pc.us().get(keys[18]),0.0) == 0) {
											pc.write("\r\n\t\t\t\t\t");
											pc.us().set(keys[18],1.0);
											pc.write("\r\n\t\t\t\t\t");
											pc.us().set(keys[15],1.0);
											pc.write("\r\n\t\t\t\t");
										}
										else {
											pc.write("\r\n\t\t\t\t\t");
											pc.us().set(keys[15],2.0);
											pc.write("\r\n\t\t\t\t");
										}
										pc.write("\r\n\t\t\t\t");
										pc.outputStart();
										try{
											Query _tag4 = (Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_ec_market.cfm:59");
											try{
												_tag4.hasBody(true);
												_tag4.setDatasource(pc.us().get(keys[24]));
												_tag4.setName("getgoodprice");
												int _eval4=_tag4.doStartTag();
												if(_eval4!=Tag.SKIP_BODY) {
													pc.initBody(_tag4,_eval4);
													try {
														do {
															pc.write("select price, amount from trade_good_user where goodid=");
															pc.writePSQ(Caster.toString(pc.us().get(keys[23])));
															pc.write(" and server=");
															pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[25])));
															pc.write(" and expire<");
															// Here the cutoff is recomputed inside each query
															// and converted with CreateODBCDateTime, instead of
															// reusing TDATE.
															pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc,DateAdd.call(pc,"n",2875.0,Now.call(pc)))));
															pc.write(" order by price asc, expire asc LIMIT 0,1");
														} while(_tag4.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
													} catch(Throwable t) {
														_tag4.doCatch(t);
													} finally {
														if(_eval4!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
														_tag4.doFinally();
													}
												}
												if(_tag4.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
											}
											finally {
												pci.reuse(_tag4);
											}
										}
										finally{
											pc.outputEnd();
										}
										pc.write("\r\n\t\t\t\t");
										// GETGOODPRICEP and GETGOODPRICEA become 1 once any good
										// returns a row, and nothing in the loop sets them back to
										// 0.
										if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[26])),0.0) > 0) {
											pc.us().set(keys[12],1.0);
										}
										pc.write("\r\n\t\t\t\t");
										if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[26])),0.0) > 0) {
											pc.us().set(keys[13],1.0);
										}
										pc.write("\r\n\t\t\t\t");
										if(Operator.compare(Len.call(pc,pc.us().get(keys[3])),0.0) > 0) {
											pc.write("\r\n\t\t\t\t\t");
											pc.us().set(keys[3],Caster.toString(pc.us().get(keys[3]))+"~");
											pc.write("\r\n\t\t\t\t");
										}
										pc.write("\r\n\t\t\t\t");
										pc.us().set(keys[3],Caster.toString(pc.us().get(keys[3]))+Caster.toString(pc.us().get(keys[15]))+";"+Caster.toString(pc.us().get(keys[23]))+";"+Caster.toString(VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[26])))+";"+NumberFormat.call(pc,pc.get(pc.us().getCollection(keys[26]), keys[27]),  "_,_,_,_,_,_,_,_,_,_")+";"+NumberFormat.call(pc,pc.get(pc.us().getCollection(keys[26]), keys[28]),  "_,_,_,_,_,_,_,_,_,_"));
										pc.write("\r\n\t\t\t");
									}
									// JSMSG3 is written into the block as a JavaScript assignment
									// to input3. It is not one of the arguments passed to
									// market().
									pc.write("\r\n\t\t\tinput3='");
									pc.write(Caster.toString(pc.us().get(keys[3])));
									pc.write("';\r\n\t\t");
								}
								pc.write("\r\n\t");
							} while(_tag3.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
						} catch(Throwable t) {
							_tag3.doCatch(t);
						} finally {
							if(_eval3!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
							_tag3.doFinally();
						}
					}
					if(_tag3.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
				finally { pci.reuse(_tag3);}
				pc.write("\r\n");
			}
			// JSMSG becomes PREFLAG;VCACHE. Premium users get "1;" because VCACHE was reset to "".
			// Others get "2;1".
			pc.us().set(keys[1],Caster.toString(pc.us().get(keys[1]))+Caster.toString(pc.us().get(keys[6]))+";"+Caster.toString(pc.us().get(keys[8])));
			pc.write("\r\n\r\n");
			if(true) {
				// Copies the session resource counts into variables named getgooduserN_amount. The
				// loop below reads them back by building those names. Ids 21 to 24 come from FOOD,
				// ORE, RAWMATERIAL and GOOD, and ids 1 to 6 from G1 to G6.
				pc.us().set(keys[33],pc.sessionScope().get(keys[34]));
				pc.us().set(keys[35],pc.sessionScope().get(keys[36]));
				pc.us().set(keys[37],pc.sessionScope().get(keys[38]));
				pc.us().set(keys[39],pc.sessionScope().get(keys[40]));
				pc.us().set(keys[41],pc.sessionScope().get(keys[42]));
				pc.us().set(keys[43],pc.sessionScope().get(keys[44]));
				pc.us().set(keys[45],pc.sessionScope().get(keys[46]));
				pc.us().set(keys[47],pc.sessionScope().get(keys[48]));
				pc.us().set(keys[49],pc.sessionScope().get(keys[50]));
				pc.us().set(keys[51],pc.sessionScope().get(keys[52]));
			}
			pc.write("\r\n\r\n");
			pc.us().set(keys[18],0.0);
			pc.write("\r\n\r\n");

			// The fixed id order sets the order of the records in JSMSG4.
			Array goodIds=ListUtil.listToArrayRemoveEmpty("21,22,23,24,1,2,3,4,5,6",",");
			int goodIdCount=goodIds.size();
			VariableReference iRef=VariableInterpreter.getVariableReference(pc,"i");
			for(int i=1;i<=goodIdCount;i++) {
				iRef.set(pc,goodIds.getE(i));
				pc.write("\r\n\t");
				// VCISE is updated only when CISE exists: 1 for the id equal to CISE, 0 for the
				// others. Without CISE it keeps the "" set above, so each record starts with ";".
				if(ParameterExists.call(pc,"CISE")) {
					if(Operator.compare(pc.us().get(keys[53]),pc.us().get(KeyConstants._I))==0) {
						pc.us().set(keys[14],1.0);
					}
					else {
						pc.us().set(keys[14],0.0);
					}
				}
				pc.write("\r\n\t");
				// For i=21 this evaluates getgooduser21_amount, formats it with the fixed mask and
				// trims the padding.
				pc.us().set(keys[54],Trim.call(pc,NumberFormat.call(pc,Evaluate.call(pc,new Object[] {("getgooduser"+Caster.toString(pc.us().get(KeyConstants._I)))+"_amount"}),  "_,_,_,_,_,_,_,_,_,_")));
				pc.write("\r\n\t");
				if(Operator.compare(Len.call(pc,pc.us().get(keys[4])),0.0) > 0) {
					pc.write("\r\n\t\t");
					pc.us().set(keys[4],Caster.toString(pc.us().get(keys[4]))+"~");
					pc.write("\r\n\t");
				}
				pc.write("\r\n\t");
				// Each record is VCISE;amount, joined by "~", e.g. "0;1,200~1;35" for the first
				// two ids.
				pc.us().set(keys[4],Caster.toString(pc.us().get(keys[4]))+Caster.toString(pc.us().get(keys[14]))+";"+Caster.toString(pc.us().get(keys[54])));
				pc.write("\r\n");
			}
			pc.write("\r\n\r\n");
			// JSMSG5 holds only the session PREMIUMFLAG, because it was reset to "" above.
			pc.us().set(keys[5],Caster.toString(pc.us().get(keys[5]))+Caster.toString(pc.sessionScope().get(keys[19])));
			pc.write("\r\n</script>");
		}
		finally{
			pc.outputEnd();
		}
		pc.write("\r\n\r\n\t\t\r\n\r\n\t");
		pc.outputStart();
		try{
			// Passes JSMSG, JSMSG2, JSMSG4 and JSMSG5 as single-quoted string arguments, in that
			// order. The values are written as they are, inside the quotes.
			pc.write("\r\n<script>market('");
			pc.write(Caster.toString(pc.us().get(keys[1])));
			pc.write("','");
			pc.write(Caster.toString(pc.us().get(keys[2])));
			pc.write("','");
			pc.write(Caster.toString(pc.us().get(keys[4])));
			pc.write("','");
			pc.write(Caster.toString(pc.us().get(keys[5])));
			pc.write("');</script>\r\n\r\n");
		}
		finally{
			pc.outputEnd();
		}
		pc.write("\r\n");return null;
	}
	
	/**
	 * The page registers no functions, so this always returns null.
	 */
	public final Object udfCall(PageContext pc,UDF udf,int udfIndex) throws Throwable {
	return null;
	}
	
	public final void threadCall(PageContext pc,int threadIndex) throws Throwable {
	}
	
	/**
	 * With no functions there are no argument defaults, so the given default is returned as it is.
	 */
	public final Object udfDefaultValue(PageContext pc,int udfIndex,int argumentIndex,Object defaultValue) {
		return defaultValue;
	}
	
	/**
	 * Each index used in call() depends on this order. Inserting or removing an entry shifts every
	 * later index, e.g. keys[23] would no longer be GOODID.
	 */
	private final void initKeys() {
		this.keys = new Collection.Key[]{
			KeyImpl.intern("FDIR")
			,KeyImpl.intern("JSMSG")
			,KeyImpl.intern("JSMSG2")
			,KeyImpl.intern("JSMSG3")
			,KeyImpl.intern("JSMSG4")
			,KeyImpl.intern("JSMSG5")
			,KeyImpl.intern("PREFLAG")
			,KeyImpl.intern("VPREFLAG")
			,KeyImpl.intern("VCACHE")
			,KeyImpl.intern("VPREFLAG2")
			,KeyImpl.intern("ART2")
			,KeyImpl.intern("GOODNAME")
			,KeyImpl.intern("GETGOODPRICEP")
			,KeyImpl.intern("GETGOODPRICEA")
			,KeyImpl.intern("VCISE")
			,KeyImpl.intern("ART")
			,KeyImpl.intern("GETGOODPRICEP2")
			,KeyImpl.intern("GETGOODPRICEA2")
			,KeyImpl.intern("ARTSPLITFLAG")
			,KeyImpl.intern("PREMIUMFLAG")
			,KeyImpl.intern("TDATE")
			,KeyImpl.intern("RC")
			,KeyImpl.intern("MARKETGOODLIST")
			,KeyImpl.intern("GOODID")
			,KeyImpl.intern("DS")
			,KeyImpl.intern("SERVER")
			,KeyImpl.intern("GETGOODPRICE")
			,KeyImpl.intern("PRICE")
			,KeyImpl.intern("AMOUNT")
			,KeyImpl.intern("FRB1")
			,KeyImpl.intern("TEMP1")
			,KeyImpl.intern("XW")
			,KeyImpl.intern("NICECACHE_DISPLAY")
			,KeyImpl.intern("GETGOODUSER1_AMOUNT")
			,KeyImpl.intern("G1")
			,KeyImpl.intern("GETGOODUSER2_AMOUNT")
			,KeyImpl.intern("G2")
			,KeyImpl.intern("GETGOODUSER3_AMOUNT")
			,KeyImpl.intern("G3")
			,KeyImpl.intern("GETGOODUSER4_AMOUNT")
			,KeyImpl.intern("G4")
			,KeyImpl.intern("GETGOODUSER5_AMOUNT")
			,KeyImpl.intern("G5")
			,KeyImpl.intern("GETGOODUSER6_AMOUNT")
			,KeyImpl.intern("G6")
			,KeyImpl.intern("GETGOODUSER21_AMOUNT")
			,KeyImpl.intern("FOOD")
			,KeyImpl.intern("GETGOODUSER22_AMOUNT")
			,KeyImpl.intern("ORE")
			,KeyImpl.intern("GETGOODUSER23_AMOUNT")
			,KeyImpl.intern("RAWMATERIAL")
			,KeyImpl.intern("GETGOODUSER24_AMOUNT")
			,KeyImpl.intern("GOOD")
			,KeyImpl.intern("CISE")
			,KeyImpl.intern("GETGOODUSERA")
			
		};
	}
	
}
