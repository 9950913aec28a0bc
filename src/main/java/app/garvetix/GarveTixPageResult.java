/*
 * Carries the outcome of translating one page: the rendered PNG, its cache key, an optional stages
 * JSON file and whether the client pipeline produced it. equals, hashCode and toString behave as
 * if a fifth field, erasedPngFile, always null, sat between the JSON file and the flag.
 */
package app.garvetix;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * "MIT 직접 번역 한 페이지"의 결과를 담는 불변 데이터 클래스.
 * `erasedPngFile` 자리는 항상 null이다.
 */
public final class GarveTixPageResult {

    /** 번역이 입혀진 페이지 PNG. */
    public final File translatedPngFile;
    /** 이 페이지의 캐시 키. */
    public final String cacheUrlKey;
    /** 스테이지 JSON 파일, 없으면 null. */
    public final File stagesJsonFile;
    /** 클라이언트 파이프라인으로 처리했는지 여부. */
    public final boolean clientPipeline;

    public GarveTixPageResult(File translatedPngFile,
                               String cacheUrlKey,
                               File stagesJsonFile,
                               boolean clientPipeline) {
        // Only the PNG file and the cache key are checked. A null for either throws before any
        // field is set, while stagesJsonFile may be null.
        Intrinsics.checkNotNullParameter(translatedPngFile, "translatedPngFile");
        Intrinsics.checkNotNullParameter(cacheUrlKey, "cacheUrlKey");
        this.translatedPngFile = translatedPngFile;
        this.cacheUrlKey = cacheUrlKey;
        this.stagesJsonFile = stagesJsonFile;
        this.clientPipeline = clientPipeline;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GarveTixPageResult)) return false;
        GarveTixPageResult that = (GarveTixPageResult) o;
        return Intrinsics.areEqual(translatedPngFile, that.translatedPngFile)
            && Intrinsics.areEqual(cacheUrlKey, that.cacheUrlKey)
            && Intrinsics.areEqual(stagesJsonFile, that.stagesJsonFile)
            && clientPipeline == that.clientPipeline;
    }

    @Override
    public int hashCode() {
        int result = translatedPngFile.hashCode();
        result = 31 * result + cacheUrlKey.hashCode();
        result = 31 * result + (stagesJsonFile == null ? 0 : stagesJsonFile.hashCode());
        // With h as the running value here, this step gives 31h. The next step gives 31·31h plus
        // Boolean.hashCode, which is 1231 for true and 1237 for false.
        result = 31 * result; // erasedPngFile 자리(항상 null)
        result = 31 * result + Boolean.hashCode(clientPipeline);
        return result;
    }

    @Override
    public String toString() {
        return "GarveTixPageResult(translatedPngFile=" + translatedPngFile
            + ", cacheUrlKey=" + cacheUrlKey
            + ", stagesJsonFile=" + stagesJsonFile
            + ", erasedPngFile=" + null
            + ", clientPipeline=" + clientPipeline + ")";
    }
}
