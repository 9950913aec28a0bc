package app.garvetix;

/**
 * 전역(프로세스 단위) 번역 렌더 스타일 보유자.
 *
 * - 기본값: `system_bold / standard / auto` ([TranslateRenderStyle#DEFAULT]).
 * - 읽기 경로 경량 조회용 `volatile` 참조 (lock 없음).
 */
public abstract class RenderStyleHolder {

    /** 현재 전역 렌더 스타일. */
    public static volatile TranslateRenderStyle current = TranslateRenderStyle.DEFAULT;
}
