package selvevel.SemEval2013.task9.utils;

public class UtilsWord
{

	public static void main(String[] args)
	{
		String sentence = "Antacids: Concomitant administration of aluminum and magnesium hydroxides does not interfere with absorption of meclofenamate sodium.";
		String sWord = "hydroxide";
		
		System.out.println(calcularCharOffSets(sentence, sWord));
	}

	
	/**
	 * contarOcurrencias Cuenta el numero de ocurrencias de una determinada frase en otra mas grande
	 * @param sFull Frase
	 * @param sWord Palabra a buscar en la frase
	 * @return Numero de ocurrencias
	 */
	public static int contarOcurrencias(String sFull, String sWord)
	{
		// A null or empty sentence counts 0 without looking at sWord.
		if (sFull == null || sFull.length() == 0) return 0;
		
		int fromIndex = 0;
		int numOcurr = 0;
		
        while (sFull.indexOf(sWord, fromIndex) > -1)
        {
        	// The search resumes after the whole match, so overlapping matches are not counted.
        	// For example, "aa" in "aaa" counts 1.
        	fromIndex = sFull.indexOf(sWord, fromIndex)+sWord.length();
        	numOcurr++;
        }
        
        return numOcurr;
	}
	
	
	/**
	 * calcularCharOffSets Calcula la posicion dentro de un sentence de una determinada palabra en el charOffSet de SEMEVAL
	 * @param sSentence Sentencia donde esta la palabra
	 * @param sWord Palabra que aparece dentro de la sentencia
	 * @param fromIndex Posicion desde la que se busca la palabra
	 * @return Nos devuelve el charOffSet
	 */
	public static String calcularCharOffSets(String sSentence, String sWord, int fromIndex)
	{
		if (sSentence == null || sSentence.length() == 0) return "";
		// This is a plain substring match, so it also matches inside longer words. In main,
		// "hydroxide" matches inside "hydroxides".
		int posIni = sSentence.indexOf(sWord, fromIndex);
		if (posIni == -1) return ""; 
		// The end offset is inclusive. For main's sentence: posIni 63, length 9, so posFin = 63 +
		// 9 - 1 = 71.
		int posFin = posIni+sWord.length()-1;
		
		// The leading and trailing spaces let the attribute be spliced straight into an XML tag.
		// The result is ` charOffset="63-71" `.
		return " charOffset=\"" + posIni + "-" + posFin + "\" ";
	}
	
	public static String calcularCharOffSets(String sSentence, String sWord)
	{
		return calcularCharOffSets(sSentence, sWord, 0);
	}
}
