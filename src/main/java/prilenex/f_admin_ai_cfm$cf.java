/*
 * Renders an admin-only page listing the accounts whose id is also in the userai table, for one
 * server picked by url.se. call aborts the request unless the session ADMINFLAG is at least 1. It
 * sets CHECKNO and CHECKCHAR, includes s_check.cfm and defaults url.se to 2. It then queries the
 * DS datasource into "a", writes links for servers 0 to 2, and writes one table row per result
 * with derived battle-count and win-ratio columns. Query columns are read through the variables
 * scope while the query is pushed onto it, and keys holds the interned names that each lookup
 * indexes by position.
 */
package prilenex;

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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

public final class f_admin_ai_cfm$cf extends PageImpl {

	/**
	 * Always empty; getImportDefintions hands back this same array.
	 */
	private final static ImportDefintion[] imports=new ImportDefintion[0];

   /**
    * keys is filled by initKeys in a fixed order, and call indexes it by number, so inserting or
    * reordering a name shifts every keys[n] lookup; subs is not assigned here.
    */
   private Collection.Key[] keys;private CIPage[] subs;

   /**
    * initKeys has to run before call, because call reads keys on every request; udfs is empty
    * because the page declares no functions.
    */
   public f_admin_ai_cfm$cf(PageSource ps) {
      initKeys();
      this.udfs=new UDFProperties[]{};
      setPageSource(ps);
   }

   /**
    * This getter and the next four return constant values; call does not read any of them.
    */
   public final long getVersion(){
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions(){
      return imports;
   }

   public final long getSourceLastModified(){
      return 1584817760479L;
   }

   public final long getSourceLength(){
      return 2853L;
   }

   public final long getCompileTime(){
      return 1587050796926L;
   }

   public final int getHash(){
      return 769104761;
   }

   /**
    * Writes the page in source order, and every output step depends on the scope values set by the
    * steps before it.
    */
   public final Object call(PageContext pc) throws Throwable{
      // only admins may see this page
      if(!(Operator.compare(pc.sessionScope().get(keys[0/*ADMINFLAG*/]),1D)>=0)) {
				{// <cfabort/>
           // The Abort tag instance is borrowed from the page context's pool and is always
           // returned by reuse in the finally block; a SKIP_PAGE result is turned into an Abort
           // exception that ends the page.
           Abort temp = (Abort) ((PageContextImpl) pc)
               .use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_ai.cfm:1") ;
           try {
              temp.doStartTag() ;
              if (temp.doEndTag()==Tag.SKIP_PAGE)
                 throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
           }
           finally {
              ((PageContextImpl) pc).reuse(temp);
           }
        }
     }
      
      pc.write("\r\n\r\n");
      
      pc.outputStart();
      try {
         pc.write("<b>AI</b><br><br>");
      }
      finally {
         pc.outputEnd();
      }
         
      pc.write("\r\n\r\n");
      // CHECKNO holds the literal text "url.se" rather than its value, and both variables are set
      // before the include so s_check.cfm sees them in the shared variables scope.
      pc.us().set(keys[1/*CHECKNO*/],"url.se");
      pc.write("\r\n");
      pc.us().set(keys[2/*CHECKCHAR*/],"");
      pc.write("\r\n");
      pc.doInclude("s_check.cfm", false);
      pc.write("\r\n\r\n");
         
      // SHOWLIST is set to 1 right here, so the cfif further down passes on every request as
      // written.
      pc.us().set(keys[3/*SHOWLIST*/],ConstantsDouble._1);
         
      pc.write("\r\n");
         
      // <cfparam name="url.se" default="2">
      {
        double max=Double.NaN,min=Double.NaN;
        String type="any";
        int line=-1;
        boolean isNew=false;

        // The default runs after the s_check.cfm include, so that page can see url.se unset; a
        // missing url.se becomes the string "2" with isNew true.
        Object value=VariableInterpreter.getVariableEL(pc, "url.se", NullSupportHelper.NULL(pc));
        if (value==NullSupportHelper.NULL(pc)){
           value="2";
           isNew=true;
        }
        ((PageContextImpl) pc).subparam(type,"url.se",value,min,max,null,line,isNew);
      }
          
      pc.write("\r\n");
      // <cfif SHOWLIST eq 1>
      if(Operator.compare(pc.us().get(keys[3/*SHOWLIST*/]),1D)==0) {
            
         pc.write("\r\n\t\r\n\r\n\t");
         pc.outputStart();
         try {
            // <cfquery  datasource="#DS#" name="a">
            {
               Query temp = (Query) ((PageContextImpl) pc)
                   .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_ai.cfm:16") ;
               try {
                  temp.hasBody(true) ;
                  temp.setDatasource(pc.us().get(keys[4/*DS*/]));temp.setName("a");
                  int temp_state = temp.doStartTag() ;
                  // The body runs only when doStartTag does not return SKIP_BODY, and the text
                  // written inside the loop becomes the SQL sent to the datasource.
                  if (temp_state != Tag.SKIP_BODY) {
                     pc.initBody(temp, temp_state) ;
                     try {
                        do {
                           pc.write("\r\n\t\tSELECT id,nic,race,power,planetcount,planetlost,s_battlewin,s_battlelose\r\n\t\tFROM `user`\r\n\t\tWHERE id IN (SELECT id\r\n\t\t \t\t\t\t\t\t FROM userai)\r\n\t\tAND server=");
										// url.se is cast to an int before it joins the SQL, so for
										// example "1" is written as 1.
										pc.writePSQ(String.valueOf(Caster.toIntValue(pc.urlScope().get(keys[5/*SE*/]))));
										pc.write("\r\n\t\tORDER BY power DESC\r\n\t");
	                     } while (temp.doAfterBody() == IterationTag.EVAL_BODY_AGAIN) ;
                     }
                     catch (Throwable t) {
                        // Any failure in the body goes to the tag's doCatch, and popBody runs only
                        // when the body was buffered rather than included directly.
                        temp.doCatch(t);
                     }
                     finally {
                        if(temp_state != Tag.EVAL_BODY_INCLUDE) pc.popBody();
                        temp.doFinally() ;
                     }
                  }
                  if (temp.doEndTag()==Tag.SKIP_PAGE)
                     throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
               }
               finally {
                  ((PageContextImpl) pc).reuse(temp);
               }
            }
               
         }
         finally {
            pc.outputEnd();
         }
         pc.write("\r\n\r\n\t");
         pc.outputStart();
         try {
				pc.write("\r\n\t\tServer : ");
            // <cfloop  from="0" to="2" index="i">
            double from = 0D;
            double to = 2D;
            double step = 1D;
            boolean isAscending=step>0D;
               
            if(step!=0D) {
					// indexRef keeps the variable i in step with index, and the body reads it back
					// through KeyConstants._I.
					VariableReference indexRef=VariableInterpreter.getVariableReference(pc, "i");
			      indexRef.set(from);
               double index = from;
                     
               while(isAscending ? !(index>to) : index>=to) {
                     
                  pc.write("\r\n\t\t\t\t\t\t\t");
                  // <cfif i gt 0>
                  if(Operator.compare(pc.us().get(KeyConstants._I),0D)>0) {
                        
                     pc.write("&nbsp;|&nbsp;");
                  }
                     
                  pc.write("\r\n\t\t\t\t\t\t\t");
                  // <cfif url.se eq i>
                  if(Operator.compare(pc.urlScope().get(keys[5/*SE*/]),pc.us().get(KeyConstants._I))==0) {
                        
                     pc.write("<font color=orange>");
                     // The label is looked up by evaluated name; with DS "x" and i 1 the
                     // expression is application.x_server_1.
                     pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application."+Caster.toString(pc.us().get(keys[4/*DS*/]))+"_server_"+Caster.toString(pc.us().get(KeyConstants._I))})));
                     pc.write("</font>");
                  }
                  else {
                        
                     // RANURL and f go through attr so that their markup-significant characters
                     // are entity-encoded inside the unquoted href.
                     pc.write("<a href=i.cfm?");
                     pc.write(attr(Caster.toString(pc.urlScope().get(keys[6/*RANURL*/]))));
                     pc.write("f=");
                     pc.write(attr(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                     pc.write("&se=");
                     pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                     pc.write(">");
                     pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application."+Caster.toString(pc.us().get(keys[4/*DS*/]))+"_server_"+Caster.toString(pc.us().get(KeyConstants._I))})));
                     pc.write("</a>");
                  }
                     
                  pc.write("\r\n\t\t\t\t\t\t");
                  indexRef.set(index+=step);
               }
            }
               
            pc.write("<br><img src=i/w/sp_.gif height=5><br>\r\n\t\t<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n\t\t<tr class=table_row0 align=center><td class=smallfont>&nbsp;Empire&nbsp;</td><td class=smallfont>&nbsp;Race&nbsp;</td><td>&nbsp;Dp&nbsp;</td><td class=smallfont>&nbsp;Pr&nbsp;</td><td class=smallfont>&nbsp;Planets&nbsp;</td><td class=smallfont>&nbsp;Battles&nbsp;</td><td class=smallfont>&nbsp;Win Ratio&nbsp;</td></tr>\r\n\t\t");
				//  <cfloop  query="a">
            final lucee.runtime.type.Query aiQuery = pc.getQuery("a");
				final int startRow = 1;
				
			   // With zero rows the row loop is skipped, but the table header and closing tags are
			   // still written.
			   if(aiQuery.getRecordcount() >0){
				   
            final int rowCount = aiQuery.getRecordcount();
					
				final NumberIterator rows=NumberIterator.load(startRow, rowCount);
				int aiPid = pc.getId();
				// The query's current row for this page context id is saved here and restored in
				// the finally block, so code after the loop sees the row position it had before.
				int aiCurrentRow = aiQuery.getCurrentrow(aiPid);
		      // addQuery lets the column names (id, nic, power and so on) resolve through pc.us()
		      // while the loop runs.
		      pc.us().addQuery(aiQuery);
				try {
				int row=startRow-1;
				// Visits rows 1 through rowCount in order, moving the query's cursor to each row
				// before its cells are written.
				while(rows.isValid(row+1) && aiQuery.go(rows.current(),aiPid)){
					row=rows.current();
					
            // TOTALBATTLE is wins plus losses, e.g. 7 and 5 give 12, and the battle and ratio
            // columns below test it.
            pc.us().set(keys[7/*TOTALBATTLE*/],Operator.plusRef(pc.us().get(keys[8/*S_BATTLEWIN*/]),pc.us().get(keys[9/*S_BATTLELOSE*/])));
               
            pc.write("\r\n\t\t<tr class=table_row1><td class=smallfont nowrap>&nbsp;<a href=i.cfm?");
            pc.write(attr(Caster.toString(pc.urlScope().get(keys[6/*RANURL*/]))));
            pc.write("f=admin_user2_d&game=");
            pc.write(Caster.toString(pc.sessionScope().get(keys[10/*GAME*/])));
            pc.write("&uid=");
            pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
            pc.write("&nic=");
            pc.write(Caster.toString(pc.us().get(keys[11/*NIC*/])));
            pc.write(">");
            // The name is grayed only when both power and planetcount are zero or below.
            if(Operator.compare(pc.us().get(keys[12/*POWER*/]),0D)<=0 && Operator.compare(pc.us().get(keys[13/*PLANETCOUNT*/]),0D)<=0) {
                  
               pc.write("<font color=gray>");
            }
				pc.write(Caster.toString(pc.us().get(keys[11/*NIC*/])));
					pc.write("</font></a> ");
            // The two planetlost thresholds differ: 9 writes "Y" in the Dp column but no "(DP)"
            // mark, while 10 writes both.
            if(Operator.compare(pc.us().get(keys[14/*PLANETLOST*/]),10D)>=0) {
                  
               pc.write("<font color=red>(DP)</font>");
            }
               
            pc.write("&nbsp;</td><td class=smallfont nowrap><font color=gray>&nbsp;");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_race_"+Caster.toString(pc.us().get(keys[15/*RACE*/]))+"_name"})));
            pc.write("&nbsp;</td><td class=fs>&nbsp;");
            if(Operator.compare(pc.us().get(keys[14/*PLANETLOST*/]),8D)>=0) {
                  
               pc.write("Y");
            }
               
            pc.write("&nbsp;</td><td align=right class=smallfont nowrap>&nbsp;");
            if(Operator.compare(pc.us().get(keys[12/*POWER*/]),0D)<=0) {
                  
               pc.write("<font color=gray>");
            }
            // The mask groups digits into thousands with commas and shows no decimal places.
            pc.write(NumberFormat.call(pc ,pc.us().get(keys[12/*POWER*/]),"_,_,_,_,_,_,_"));
            pc.write("&nbsp;</td><td align=right class=smallfont nowrap>&nbsp;");
            if(Operator.compare(pc.us().get(keys[13/*PLANETCOUNT*/]),0D)<=0) {
                  
               pc.write("<font color=gray>");
            }
            pc.write(NumberFormat.call(pc ,pc.us().get(keys[13/*PLANETCOUNT*/]),"_,_,_,_,_,_,_"));
            pc.write("&nbsp;</td><td align=right class=smallfont nowrap>&nbsp;");
            // The battle count is written only when power, planetcount and TOTALBATTLE are all
            // above zero, and it is grayed when under 10; otherwise the cell stays empty.
            if((Operator.compare(pc.us().get(keys[12/*POWER*/]),0D)>0 && Operator.compare(pc.us().get(keys[13/*PLANETCOUNT*/]),0D)>0) && Operator.compare(pc.us().get(keys[7/*TOTALBATTLE*/]),0D)>0) {
               if(Operator.compare(pc.us().get(keys[7/*TOTALBATTLE*/]),10D)<0) {
							   
                  pc.write("<font color=gray>");
				   }
					pc.write(NumberFormat.call(pc ,Caster.toRef(Fix.call(pc ,Caster.toDoubleValue(Operator.plusRef(pc.us().get(keys[8/*S_BATTLEWIN*/]),pc.us().get(keys[9/*S_BATTLELOSE*/]))))),"_,_,_,_,_,_,_"));
			   }
               
            pc.write("&nbsp;</td><td align=right class=smallfont nowrap>&nbsp;");
            if((Operator.compare(pc.us().get(keys[12/*POWER*/]),0D)>0 && Operator.compare(pc.us().get(keys[13/*PLANETCOUNT*/]),0D)>0) && Operator.compare(pc.us().get(keys[7/*TOTALBATTLE*/]),0D)>0) {
               if(Operator.compare(pc.us().get(keys[7/*TOTALBATTLE*/]),10D)<0) {
							   
                  pc.write("<font color=gray>");
				   }
               // The guard above keeps the divisor positive, so 3 wins and 1 loss give 3/4*100,
               // written as "75.00".
               pc.write(NumberFormat.call(pc ,Operator.multiplyRef(Operator.divRef(pc.us().get(keys[8/*S_BATTLEWIN*/]),Operator.plusRef(pc.us().get(keys[8/*S_BATTLEWIN*/]),pc.us().get(keys[9/*S_BATTLELOSE*/]))),ConstantsDouble._100),"_,_,_,_,_,_,_.00"));
            }
               
            pc.write("&nbsp;</td></tr>\r\n\t\t");
				
            } }
				finally {
				// Cleanup runs in this order whether or not a row fails: restore the saved row,
				// pop the query from the variables scope, then return the iterator to its pool.
				aiQuery.go(aiCurrentRow, aiPid);
				pc.us().removeQuery();
				NumberIterator.release(rows);
				  }}
               
            pc.write("\r\n\t\t</table></td></tr></table>\r\n\t");
         }
         finally {
            pc.outputEnd();
         }
         pc.write("\r\n");
      }
      
      pc.write("\r\n");
      return null;
   }

   /**
    * Replaces each character that could end or break an unquoted attribute with a decimal entity,
    * e.g. "a b" becomes "a&#32;b" and "&" becomes "&#38;"; other characters pass through and an
    * empty input yields an empty string.
    */
   private static String attr(String s) {
      StringBuilder sb = new StringBuilder(s.length());
      for (int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         if (c == '&' || c == '<' || c == '>' || c == '"' || c == '\'' || c == '`' || c == '=' || Character.isWhitespace(c) || Character.isISOControl(c)) {
            sb.append("&#").append((int) c).append(';');
         } else {
            sb.append(c);
         }
      }
      return sb.toString();
   }

   /**
    * The page has no functions, so this returns null, threadCall does nothing and udfDefaultValue
    * returns the default it is given.
    */
   public final Object udfCall(PageContext pc, UDF udf, int udfIndex) throws Throwable {
      return null;
   }

   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
      
   }


   public final Object udfDefaultValue(PageContext pc,int functionIndex,int argumentIndex, Object defaultValue) {
      return defaultValue;
   }


   /**
    * The order here sets each name's index, so ADMINFLAG is 0 and RACE is 15, matching the numbers
    * used in call.
    */
   private final void initKeys(){
      this.keys=new Collection.Key[]{
            KeyImpl.intern("ADMINFLAG"),
            KeyImpl.intern("CHECKNO"),
            KeyImpl.intern("CHECKCHAR"),
            KeyImpl.intern("SHOWLIST"),
            KeyImpl.intern("DS"),
            KeyImpl.intern("SE"),
            KeyImpl.intern("RANURL"),
            KeyImpl.intern("TOTALBATTLE"),
            KeyImpl.intern("S_BATTLEWIN"),
            KeyImpl.intern("S_BATTLELOSE"),
            KeyImpl.intern("GAME")	,
				KeyImpl.intern("NIC")	,
				KeyImpl.intern("POWER")	,
				KeyImpl.intern("PLANETCOUNT")	,
				KeyImpl.intern("PLANETLOST")	,
				KeyImpl.intern("RACE")	
				
				};
   }

}
