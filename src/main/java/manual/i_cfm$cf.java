/*
 * Renders one manual page of the game's help. It reads url.file, defaulting to main, and trims it
 * at a marker character. It copies url.RID, url.SID and either url.F or url.P into page variables.
 * From these and client.DOWNLOADFLAG it builds a key for the cf_nicecache custom tag. Inside that
 * tag's body, output is written only when url.NICECACHE_DISPLAY is 1. That output is a navigation
 * table whose links repeat the f-or-p parameter name, followed by the matching manual file,
 * included through manualPageName.
 */
package manual;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.URLDecode;
import lucee.runtime.functions.string.Find;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class i_cfm$cf extends PageImpl{
 private final ImportDefintion[] imports= new ImportDefintion[0];

    private Collection.Key[] keys;
    private CIPage[] subs;

    public i_cfm$cf(PageSource ps){
            this.initKeys();
        udfs=new UDFProperties[0];
        setPageSource(ps);
    }
    public long getVersion(){return -3667992527742311643L;}
    public ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
    public long getSourceLastModified(){return 1587788867911L;}
    public long getSourceLength(){return 2443L;}
    public long getCompileTime(){return 1587788869116L;}
    public int getHash(){return -1521338307;}
    public Object call(PageContext pageContext) throws Throwable{
        PageContextImpl pci = (PageContextImpl) pageContext;

		pageContext.write("\r\n");

		// direct-access guard; the second operand (1 == 2) keeps it disabled
    	if((Operator.compare(ParameterExists.call(pageContext , "IHASRUNFLAG") , "NO") == 0) && 
        (Operator.compare(1.0, 2.0) == 0)) {
				pageContext.outputStart();
					try{
						pageContext.write("Direct access violation");
					} finally {
						pageContext.outputEnd();
					}

			Abort abort= (Abort) pci.use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/manual/i.cfm:2");
			try {
				abort.doStartTag();
				// 5 = SKIP_PAGE: stop processing the request
				if (abort.doEndTag()==Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			}
			finally 
			{
			 pci.reuse(abort);
			}
		}

		// A literal y is written to the response before any of the URL parameters are processed.
		pageContext.write("y");

		// cfparam url.file, default "main"
		Object file = VariableInterpreter.getVariableEL(pageContext, "url.file", NullSupportHelper.NULL(pageContext));
		boolean isDefault = false;
		if (NullSupportHelper.NULL(pageContext) == file) {
			String defaultValue = "main";
			if (defaultValue == null) {
				throw new ExpressionException("The required parameter [url.file] was not provided.");
			}
			file = defaultValue;
			isDefault = true;
		}
		// When url.file is absent, getVariableEL returns the null marker, so main is used and
		// isDefault is set. The NaN bounds, null pattern and -1 length passed to subparam switch
		// off range, pattern and length checks for this any-typed parameter.
		pci.subparam("any", "url.file", file, Double.NaN, Double.NaN, null, -1, isDefault);

		pageContext.write("\r\n\r\n");

		// cut url.file at the first "%E2%" (decoded) or "#"
    	if(Operator.ct(pageContext.urlScope().get(KeyConstants._FILE),URLDecode.call(pageContext , "%E2%"))) {
			pageContext.write("\r\n\t");
				// TEMP1 is the 1-based Find position minus one, which is the count of characters
				// before the marker. Mid(file, 1, TEMP1) then keeps only those characters.
				pageContext.us().set(keys[0],	
					Operator.minusRef(Caster.toRef(
						Find.call(pageContext , URLDecode.call(pageContext , "%E2%") , Caster.toString(pageContext.urlScope().get(KeyConstants._FILE)))
					),ConstantsDouble._1));
			pageContext.write("\r\n\t");
				pageContext.urlScope().set(KeyConstants._FILE,	
					Mid.call(pageContext , Caster.toString(pageContext.urlScope().get(KeyConstants._FILE)) , 1.0, Caster.toDoubleValue(pageContext.us().get(keys[0]))));
			pageContext.write("\r\n");
		} else if(Operator.ct(pageContext.urlScope().get(KeyConstants._FILE),"#")) {
			pageContext.write("\r\n\t");
				// Same trimming with #. For faq#top, Find returns 4, so TEMP1 is 3 and Mid keeps
				// the first three characters, leaving url.file as faq.
				pageContext.us().set(keys[0],	
					Operator.minusRef(Caster.toRef(
						Find.call(pageContext , "#", Caster.toString(pageContext.urlScope().get(KeyConstants._FILE)))
					),ConstantsDouble._1));
			pageContext.write("\r\n\t");
				pageContext.urlScope().set(KeyConstants._FILE,	
					Mid.call(pageContext , Caster.toString(pageContext.urlScope().get(KeyConstants._FILE)) , 1.0, Caster.toDoubleValue(pageContext.us().get(keys[0]))));
			pageContext.write("\r\n");
		}

		pageContext.write("\r\n\r\n");

// URL_RID and URL_SID fall back to the number 0 when the URL lacks RID or SID, so the cache key
// below always has a value in those slots.
if(ParameterExists.call(pageContext , "url.RID")) {
				pageContext.us().set(keys[1], pageContext.urlScope().get(keys[2]));
		} else {
			pageContext.us().set(keys[1], ConstantsDouble._0);
		}

		pageContext.write("\r\n");

if(ParameterExists.call(pageContext , "url.SID")) {
				pageContext.us().set(keys[3], pageContext.urlScope().get(keys[4]));
		} else {
			pageContext.us().set(keys[3], ConstantsDouble._0);
		}

		pageContext.write("\r\n\r\n");

// ULEFT records which parameter carried the page group, f or p, and UFILE holds its value. When
// url.F is present, url.P is not read at all.
if(ParameterExists.call(pageContext , "url.F")) {
				pageContext.us().set(keys[5], "f");
				pageContext.us().set(keys[6], pageContext.urlScope().get(KeyConstants._F));
		} else {
				pageContext.us().set(keys[5], "p");
				pageContext.us().set(keys[6], pageContext.urlScope().get(KeyConstants._P));
		}

		pageContext.write("\r\n\r\n");

			// pci.use borrows the generic custom-tag handler. setAppendix names it as nicecache,
			// and the var attribute passed below is the cache key.
			CFTag tag= (CFTag) pci.use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/manual/i.cfm:17");
			try {
				tag.setAppendix("nicecache");
				tag.hasBody(true);
				// Key example: with f=manual, file=com and no RID or SID, the key reads
				// i_f_manual_com_0_0_ followed by the client's DOWNLOADFLAG value. The key
				// therefore differs for each page group, page, RID, SID and flag value.
				tag.setDynamicAttribute(null,KeyConstants._var,
					"i_".concat(Caster.toString(pageContext.us().get(keys[5]))).concat("_")
					.concat(Caster.toString(pageContext.us().get(keys[6]))).concat("_")
					.concat(Caster.toString(pageContext.urlScope().get(KeyConstants._FILE))).concat("_")
					.concat(Caster.toString(pageContext.us().get(keys[1]))).concat("_")
					.concat(Caster.toString(pageContext.us().get(keys[3]))).concat("_")
					.concat(Caster.toString(pageContext.clientScope().get(keys[7]))));

		        // The body runs only when doStartTag does not return SKIP_BODY. initBody prepares
		        // output according to that result, and the do-while repeats the body for as long
		        // as doAfterBody asks for another pass.
		        int startResult=tag.doStartTag();
				if(startResult!=Tag.SKIP_BODY) {
				pageContext.initBody(tag,startResult);
				try {
					do {
						// Output happens only on a pass where url.NICECACHE_DISPLAY compares equal
						// to 1. On any other pass the body writes nothing.
						if(Operator.compare(pageContext.urlScope().get(keys[8]) , 1.0)==0) {
							pageContext.outputStart();
							try{
								pageContext.write("\r\n<table cellspacing=1 cellpadding=5>\r\n<tr valign=top><td align=right>&nbsp;<br>&nbsp;<br><font class=table_row0>\r\n\r\nInteractive help<Br>\r\n<a href=http://help.site.example/help/howto/Walkthrough/WalkthroughTitle.html>Walkthough</a><Br>\r\n<a href=hef.cfm?f=he&ch=0>Help Center</a><Br>\r\n<a href=i.cfm?");
								// Each link uses ULEFT as its parameter name. With ULEFT set to f,
								// the FAQ link reads i.cfm?f=manual&file=faq, so the next request
								// takes the url.F branch again.
								pageContext.write(Caster.toString(pageContext.us().get(keys[5])));
								pageContext.write("=manual&file=faq><font color=yellow>F A Q</font></a><Br><br>\r\nWhat & How<Br>\r\n<a href=i.cfm?");
								pageContext.write(Caster.toString(pageContext.us().get(keys[5])));
								pageContext.write("=manual&file=concept>Game concept</a><Br>\r\n<a href=i.cfm?");
								pageContext.write(Caster.toString(pageContext.us().get(keys[5])));
								pageContext.write("=manual&file=guide>Useful guides</a><Br>\r\n<a href=i.cfm?");
								pageContext.write(Caster.toString(pageContext.us().get(keys[5])));
								pageContext.write("=manual&file=com>Commands/Tasks</a><Br>\r\n<a href=i.cfm?");
								pageContext.write(Caster.toString(pageContext.us().get(keys[5])));
								pageContext.write("=manual&file=fed>Federation</a><Br>\r\n<a href=i.cfm?");
								pageContext.write(Caster.toString(pageContext.us().get(keys[5])));
								pageContext.write("=manual&file=enslave>Enslave</a><Br>\r\n<Br>\r\nEncyclopedia<Br>\r\n<a href=i.cfm?");
								pageContext.write(Caster.toString(pageContext.us().get(keys[5])));
								pageContext.write("=manual&file=resource>Resources</a><Br>\r\n<a href=i.cfm?");
								pageContext.write(Caster.toString(pageContext.us().get(keys[5])));
								pageContext.write("=manual&file=mineral>Minerals</a><Br>\r\n");
								// The Planets link is added only when application.SERVER_TYPE
								// compares equal to GC.
								if(Operator.compare(pageContext.applicationScope().get(keys[9]) , "GC")==0) {
									pageContext.write("<a href=i.cfm?");
									pageContext.write(Caster.toString(pageContext.us().get(keys[5])));
									pageContext.write("=manual&file=planettype>Planets</a><Br>");
								}
								pageContext.write("\r\n<a href=i.cfm?");
								pageContext.write(Caster.toString(pageContext.us().get(keys[5])));
								pageContext.write("=manual&file=infrastructure>Infrastructure</a><Br>\r\n<a href=i.cfm?");
								pageContext.write(Caster.toString(pageContext.us().get(keys[5])));
								pageContext.write("=manual&file=race>Alien Races</a><Br>\r\n<a href=i.cfm?");
								pageContext.write(Caster.toString(pageContext.us().get(keys[5])));
								pageContext.write("=manual&file=ship>Ships</a><Br>\r\n<a href=i.cfm?");
								pageContext.write(Caster.toString(pageContext.us().get(keys[5])));
								pageContext.write("=manual&file=res>Technology</a><Br>\r\n<Br>\r\nOthers<Br>\r\n<a href=i.cfm?");
								pageContext.write(Caster.toString(pageContext.us().get(keys[5])));
								pageContext.write("=manual&file=removeads>Remove Ads</a><Br>\r\n<a href=javascript:ch('i.cfm?popup=help&type=rule');>House Rules</a><Br>\r\n\r\n</td><td class=bodybox width=500>\r\n");
						    	// The included file name comes from url.file. manualPageName
						    	// rejects folder separators, so the path stays a single name under
						    	// l/text/, where the manual pages stand (l/text/manual_com.cfm).
						    	pageContext.doInclude("../l/text/manual_".concat(manualPageName(pageContext.urlScope().get(KeyConstants._FILE))).concat(".cfm"),false);
								pageContext.write("\r\n&nbsp;<br>\r\n</td></tr></table>\r\n");
							} finally {
								pageContext.outputEnd();
							}
						}
					// 2 = EVAL_BODY_AGAIN
					} while(tag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){tag.doCatch(t);}
				finally {
					// popBody undoes the body buffer that initBody pushed. With EVAL_BODY_INCLUDE
					// no buffer was pushed, so nothing is popped. doFinally runs after any error
					// thrown in the body has been passed to doCatch.
					if(startResult!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
					tag.doFinally();
				}
				}
				// 5 = SKIP_PAGE: stop processing the request
				if (tag.doEndTag()==Tag.SKIP_PAGE) {
					throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}
			}
			finally {
			 // reuse returns the borrowed tag to the pool on every exit path, including the Abort
			 // above.
			 pci.reuse(tag);
			}

		pageContext.write("\r\n");

        return null;        
    }
	/**
	 * No functions or threads are defined here either, so these three methods only return null, do
	 * nothing, or pass the given default back.
	 */
	public Object udfCall(PageContext pageContext,UDF udf, int functionIndex) throws Throwable {
		switch(functionIndex){
        default:return null;
		}
	}
	public void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
		switch(threadIndex){
        
		}
	}
        public Object udfDefaultValue(PageContext pageContext,int functionIndex,int argumentIndex, Object defaultValue) {
            switch(functionIndex){
            default:return defaultValue;
            }
        }

    // manual page names are plain names inside text/, without any folder part
    private static String manualPageName(Object file) throws PageException {
        String name = Caster.toString(file);
        // A slash or backslash anywhere in the name fails the request with an ExpressionException.
        // So com passes and leads to ../l/text/manual_com.cfm, while a/com is refused. All other
        // characters pass through unchanged.
        if (name.indexOf('/') != -1 || name.indexOf('\\') != -1) {
            throw new ExpressionException("The parameter [url.file] does not name a manual page.");
        }
        return name;
    }
    
    /**
     * Key positions are fixed: 0 TEMP1, 1 and 2 URL_RID and RID, 3 and 4 URL_SID and SID, 5 ULEFT,
     * 6 UFILE, 7 DOWNLOADFLAG, 8 NICECACHE_DISPLAY, 9 SERVER_TYPE. call() reads keys by these
     * numbers, so any added or reordered entry must keep them matched.
     */
    private final void initKeys(){

        this.keys=new Collection.Key[]{

            KeyImpl.intern("TEMP1"),
            KeyImpl.intern("URL_RID"),
            KeyImpl.intern("RID"),
            KeyImpl.intern("URL_SID"),
            KeyImpl.intern("SID"),
            KeyImpl.intern("ULEFT"),
            KeyImpl.intern("UFILE"),
            KeyImpl.intern("DOWNLOADFLAG"),
            KeyImpl.intern("NICECACHE_DISPLAY"),
            KeyImpl.intern("SERVER_TYPE")

        };
    }
}
