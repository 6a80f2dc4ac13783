/*
 * Handles a wiki request as a Lucee page. It switches on output-only mode, records a start tick
 * count and sets directory variables. Under a named read-only application lock it copies the
 * application's server start flag into a temporary variable. If that flag was not found, or
 * url.KILLCONTENT is present, it includes s_loadvar.cfm. Otherwise, under a second lock with the
 * same name, it splits the decoded query string into route variables v0 onward and includes
 * i_p.cfm. Each tag handler is borrowed with use and handed back with reuse in a finally block.
 */
package wiki;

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
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.GetTickCount;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.URLDecode;
import lucee.runtime.functions.string.Chr;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Right;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

/**
 * Page object whose call method runs once per request; the key table it reads is built once in the
 * constructor.
 */
public final class i_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	/**
	 * Interned names for the variables call touches, read by position, so reordering or inserting
	 * entries in initKeys shifts every lookup in call.
	 */
	private Key[] keys;
	private CIPage[] subs;
	

	public i_cfm$cf(PageSource ps) {
		super();
		// Must run before anything else, since call indexes keys without checking it.
		initKeys();
		this.imports = new ImportDefintion[0];
		// Empty function table: the page declares no functions.
		this.udfs = new UDFProperties[0];
		setPageSource(ps);
	}

	/**
	 * Fixed metadata values reported to the runtime; nothing in the page computes them.
	 */
	public final long getVersion(){
		return -3667992527742311643L;
	}
	public final ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[0];
	}
	public final long getSourceLastModified(){
		return 1584230819199L;
	}
	public final long getSourceLength(){
		return 2546L;
	}
	public final long getCompileTime(){
		return 1586435038958L;
	}
	public final int getHash(){
		return 867410601;
	}
	// Tag result codes: 0 = skip body, 1 = include body, 2 = evaluate body again, 5 = abort page
	public final Object call(PageContext pc) throws Throwable{
		PageContextImpl pci = (PageContextImpl)pc;
		// Enables cfoutputonly so literal text outside cfoutput, such as the line breaks written
		// below, is suppressed until the matching cfsetting near the end turns it off.
		Setting outputOnlySetting = (Setting)pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/wiki/i.cfm:1");
		try{
			outputOnlySetting.hasBody(false);
			outputOnlySetting.setEnablecfoutputonly("yes");
			outputOnlySetting.doStartTag();
			if(outputOnlySetting.doEndTag()==Tag.SKIP_PAGE){
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		}
		finally{
			pci.reuse(outputOnlySetting);
		}
		pc.write("\r\n\r\n");
		// Stores the tick count at page start in i_pageLoad.
		pc.us().set(keys[0],Caster.toRef(GetTickCount.call(pc)));
		pc.write("\r\n\r\n\r\n\r\n");
		pc.us().set(KeyConstants._DIR,"/wiki/");// dir="/wiki/"
		pc.write("\r\n");
		pc.us().set(keys[1],"/wiki/?/");// dir2="/wiki/?/"
		pc.write("\r\n");
		pc.us().set(keys[2],ConstantsDouble._1);// iHasRunFlag=1
		pc.write("\r\n\r\n\r\n");
		Lock startFlagLock = (Lock)pci.use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/wiki/i.cfm:25");
		try{
			// Lock name is application.applicationName plus "_s_wikiloadvar", so the lock is
			// shared only by requests of the same application.
			startFlagLock.setName(Caster.toString(pc.applicationScope().get(keys[3])).concat("_s_wikiloadvar"));
			// Read-only locks let concurrent readers enter together and wait only on an exclusive
			// lock of the same name, here for at most 2 seconds.
			startFlagLock.setType("ReadOnly");
			startFlagLock.setTimeout("2");
			startFlagLock.setId("57559");
			int startFlagEval = startFlagLock.doStartTag();
			if(startFlagEval!=Tag.SKIP_BODY){
				// Sets up body handling for the lock; the finally block pops the body again only
				// when it was buffered rather than included directly.
				pc.initBody(startFlagLock,startFlagEval);
				try{
					do{
						pc.write("\r\n\t");
		  				// Copies only when the application flag exists; otherwise
		  				// temp_ServerStartFlag stays undefined, which selects the loader branch
		  				// below.
		  				if(ParameterExists.call(pc,"application.WIKISERVERSTARTFLAG") )
		  				{
							pc.us().set(keys[4],pc.applicationScope().get(keys[5]));// temp_ServerStartFlag=application.WIKIServerStartFlag
		  				}
		  				pc.write("\r\n");
					} while(startFlagLock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){
					startFlagLock.doCatch(t);
				}
				finally{
					if(startFlagEval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
					startFlagLock.doFinally();
				}
			}
			if(startFlagLock.doEndTag()==Tag.SKIP_PAGE){
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		}
		finally{
			pci.reuse(startFlagLock);
		}
		pc.write("\r\n\r\n");
		// ParameterExists yields a boolean, and comparing false with "NO" gives 0, so this branch
		// runs when the flag copy is missing or url.KILLCONTENT is passed.
		if((Operator.compare(ParameterExists.call(pc,"TEMP_SERVERSTARTFLAG"),"NO")==0||ParameterExists.call(pc,"url.KILLCONTENT"))){
			pc.write("\r\n\t");
			pc.doInclude("s_loadvar.cfm",false);
			pc.write("\r\n");
		}
		else{
			pc.write("\r\n\r\n");
			// Same lock name as the earlier lock, so both sections exclude the same exclusive
			// holder.
			Lock pageLock = (Lock)pci.use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/wiki/i.cfm:33");
			try{
				pageLock.setName(Caster.toString(pc.applicationScope().get(keys[3])).concat("_s_wikiloadvar"));
				pageLock.setType("readonly");
				pageLock.setTimeout("5");
				pageLock.setId("15718");
				int pageEval = pageLock.doStartTag();
				if(pageEval!=Tag.SKIP_BODY){
					pc.initBody(pageLock,pageEval);
					try{
						do{
							pc.write("\r\n\r\n");
							if(true ){
								// Defaults: v0="v" and v1="main", with v2 to v7 empty; route parts
								// found below overwrite them from v0 upward.
								pc.us().set(keys[6],"v");// v0="v"
								pc.us().set(keys[7],"main");// v1="main"
								pc.us().set(keys[8],"");// v2=""
								pc.us().set(keys[9],"");// v3=""
								pc.us().set(keys[10],"");// v4=""
								pc.us().set(keys[11],"");// v5=""
								pc.us().set(keys[12],"");// v6=""
								pc.us().set(keys[13],"");// v7=""
								// Random number 1 to 100000 in base 36, at most six right-hand
								// characters, wrapped in ampersands; for example 36 gives "10" and
								// ranURL "&10&".
								pc.urlScope().set(keys[14],"&".concat(Right.call(pc,FormatBaseN.call(pc,RandRange.call(pc,1D, 100000D),36D),6D)).concat("&"));// url.ranURL="&" + random base-36 token + "&"
							}
							pc.write("\r\n\t\t");
							// Decodes the query string and drops its first character; for
							// "/Foo/Bar%20Baz" pi becomes "Foo/Bar Baz".
							pc.us().set(keys[15],Mid.call(pc,URLDecode.call(pc,Caster.toString(pc.cgiScope().get(keys[16]))),2D,9999D));// pi=mid(urlDecode(cgi.query_string), 2, 9999)
							pc.write("\r\n");
							// Spaces, literal "%20", commas and "[" become "_", both quote kinds
							// become a backtick, and CR and LF are removed, so "Foo/Bar Baz"
							// becomes "Foo/Bar_Baz".
							if( Operator.ct(pc.us().get(keys[15]),  " ") ) 
							{
								pc.us().set(keys[15],Replace.call(pc,Caster.toString(pc.us().get(keys[15])), " ", "_","ALL"));// pi=replace(pi, " ", "_", "ALL")
							}
							pc.write("\r\n");
							if( Operator.ct(pc.us().get(keys[15]),  "%20") ) 
							{
								pc.us().set(keys[15],Replace.call(pc,Caster.toString(pc.us().get(keys[15])), "%20", "_","ALL"));// pi=replace(pi, "%20", "_", "ALL")
							}
							pc.write("\r\n");
							if( Operator.ct(pc.us().get(keys[15]),  "'") ) 
							{
								pc.us().set(keys[15],Replace.call(pc,Caster.toString(pc.us().get(keys[15])), "'", "`","ALL"));// pi=replace(pi, "'", "`", "ALL")
							}
							pc.write("\r\n");
							if( Operator.ct(pc.us().get(keys[15]),  "\"") ) 
							{
								pc.us().set(keys[15],Replace.call(pc,Caster.toString(pc.us().get(keys[15])), "\"", "`","ALL"));// pi=replace(pi, "\"", "`", "ALL")
							}
							pc.write("\r\n");
							if( Operator.ct(pc.us().get(keys[15]),  Chr.call(pc,10D)) ) 
							{
								pc.us().set(keys[15],Replace.call(pc,Caster.toString(pc.us().get(keys[15])), Chr.call(pc,10D), "","ALL"));// pi=replace(pi, chr(10), "", "ALL")
							}
							pc.write("\r\n");
							if( Operator.ct(pc.us().get(keys[15]),  Chr.call(pc,13D)) ) 
							{
								pc.us().set(keys[15],Replace.call(pc,Caster.toString(pc.us().get(keys[15])), Chr.call(pc,13D), "","ALL"));// pi=replace(pi, chr(13), "", "ALL")
							}
							pc.write("\r\n");
							if( Operator.ct(pc.us().get(keys[15]),  ",") ) 
							{
								pc.us().set(keys[15],Replace.call(pc,Caster.toString(pc.us().get(keys[15])), ",", "_","ALL"));// pi=replace(pi, ",", "_", "ALL")
							}
							pc.write("\r\n");
							if( Operator.ct(pc.us().get(keys[15]),  "[") ) 
							{
								pc.us().set(keys[15],Replace.call(pc,Caster.toString(pc.us().get(keys[15])), "[", "_","ALL"));// pi=replace(pi, "[", "_", "ALL")
							}
							pc.write("\r\n");
							// Passes only when pi holds no space, "[" or ","; the 1:0 forms are
							// plain boolean tests.
							if((((!Operator.ct(pc.us().get(keys[15]),  " ")) && (!Operator.ct(pc.us().get(keys[15]),  "[")) ? 1: 0) !=0&& (!Operator.ct(pc.us().get(keys[15]),  ",")) ? 1: 0) !=0){
								pc.write("\r\n\t");
								// rc starts at -1 so the first increment yields 0 and the first
								// part lands in v0.
								pc.us().set(keys[17],ConstantsDouble.__1);// rc=-1
								pc.write("\r\n\t");
								pc.us().set(keys[18],ConstantsDouble._0);// rcStartFlag=0
								pc.write("\r\n\t");
								// split the cleaned pi into its "/"-separated parts
								Array arr=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[15])),"/");
								int len=arr.size();
								// Reference to i is resolved once and reassigned for each part;
								// Lucee arrays are 1-based, hence ii from 1 to len.
								VariableReference i=VariableInterpreter.getVariableReference(pc,"i");
								for(int ii=1;ii<=len;ii++){
									i.set(pc,arr.getE(ii));// i=list[ii]
									pc.write("\r\n\t\t");
									pc.us().set(keys[18],ConstantsDouble._1);// rcStartFlag=1
									pc.write("\r\n\t\t");
									if((Operator.compare(pc.us().get(keys[18]),1D)==0)){
										pc.write("\r\n\t\t\t");
										pc.us().set(keys[17],Operator.plusRef(pc.us().get(keys[17]),ConstantsDouble._1));// rc=rc + 1
										pc.write("\r\n\t\t\t");
										// Writes the part to v0, v1 and so on; "Foo/Bar_Baz" sets
										// v0="Foo" and v1="Bar_Baz", while a ninth part would
										// create v8 beyond the preset defaults.
										pc.setVariable("v".concat(Caster.toString(pc.us().get(keys[17]))),pc.us().get(KeyConstants._I));// v#rc#=i
										pc.write("\r\n\t\t");
									}
									pc.write("\r\n\t");
								}
								pc.write("\r\n");
							}
							pc.write("\r\n\r\n");
							// Included after the v variables and pi are set, still inside the
							// read-only lock.
							pc.doInclude("i_p.cfm",false);
							pc.write("\r\n\r\n");
						} while(pageLock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable t){
						pageLock.doCatch(t);
					}
					finally{
						if(pageEval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
						pageLock.doFinally();
					}
				}
				if(pageLock.doEndTag()==Tag.SKIP_PAGE){
					throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
			}
			finally{
				pci.reuse(pageLock);
			}
			pc.write("\r\n");
		}
		pc.write("\r\n\r\n\r\n\r\n\r\n\r\n");
		// Turns output-only mode back off.
		Setting outputSetting = (Setting)pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/wiki/i.cfm:71");
		try{
			outputSetting.hasBody(false);
			outputSetting.setEnablecfoutputonly("no");
			outputSetting.doStartTag();
			if(outputSetting.doEndTag()==Tag.SKIP_PAGE){
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		}
		finally{
			pci.reuse(outputSetting);
		}
		pc.write("");
		return null;
	}
	/**
	 * No functions exist, so this returns null.
	 */
	public final Object udfCall(PageContext pc,UDF udf,int functionIndex) throws Throwable{
		return null;
	}
	public final void threadCall(PageContext pc,int threadIndex) throws Throwable{
	}
	/**
	 * Hands back the caller's default unchanged.
	 */
	public final Object udfDefaultValue(PageContext pc,int udfIndex,int argumentIndex, Object defaultValue){
		return defaultValue;
	}
	private final void initKeys(){
		// Index order is what call relies on: for example keys[15] is PI and keys[16] is
		// QUERY_STRING, read from the cgi scope.
		this.keys=new Key[]{
			KeyImpl.intern("I_PAGELOAD"),
			KeyImpl.intern("DIR2"),
			KeyImpl.intern("IHASRUNFLAG"),
			KeyImpl.intern("APPLICATIONNAME"),
			KeyImpl.intern("TEMP_SERVERSTARTFLAG"),
			KeyImpl.intern("WIKISERVERSTARTFLAG"),
			KeyImpl.intern("V0"),
			KeyImpl.intern("V1"),
			KeyImpl.intern("V2"),
			KeyImpl.intern("V3"),
			KeyImpl.intern("V4"),
			KeyImpl.intern("V5"),
			KeyImpl.intern("V6"),
			KeyImpl.intern("V7"),
			KeyImpl.intern("RANURL"),
			KeyImpl.intern("PI"),
			KeyImpl.intern("QUERY_STRING"),
			KeyImpl.intern("RC"),
			KeyImpl.intern("RCSTARTFLAG")};
	}
}
