package selvevel.SemEval2013.task9.utils;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * UTF8ToAnsiUtils Pasa un fichero de UTF-8 a la codificación por defecto de la plataforma, la que
 * usan FileReader y FileWriter
 */
public class UTF8ToAnsiUtils
{
	/**
	 * convertir Reescribe el fichero en la codificación por defecto. Los caracteres que esta no
	 * puede representar quedan como '?'. Un fichero que no es UTF-8 válido no se toca.
	 * @param sFile Nombre del fichero
	 */
	public static void convertir(String sFile)
	{
		try
		{
			File oFile = new File(sFile);
			String sContents;
			try
			{
				sContents = StandardCharsets.UTF_8.newDecoder()
						.onMalformedInput(CodingErrorAction.REPORT)
						.onUnmappableCharacter(CodingErrorAction.REPORT)
						.decode(ByteBuffer.wrap(Files.readAllBytes(oFile.toPath()))).toString();
			}
			catch (CharacterCodingException e) { return; }
			// String.getBytes sustituye lo que no se puede representar por '?'
			Files.write(oFile.toPath(), sContents.getBytes(Charset.defaultCharset()));
		}
		catch (Exception e) { e.printStackTrace(); }
	}
}
